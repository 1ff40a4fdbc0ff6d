package unnamed;

import android.media.AudioManager;
import android.os.Handler;

/**
 * A listener for changes in audio focus.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final FocusController manager;

    public AudioFocusListener(FocusController manager) {
        this.manager = manager;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        FocusController controller = this.manager;
        controller.getClass();
        if (focusChange != -3 && focusChange != -2) {
            if (focusChange != -1) {
                if (focusChange != 1) {
                    int length = String.valueOf(focusChange).length();
                    LogUtils.logAppended(new StringBuilder(length + 27), "Unknown focus change type: ", focusChange, "AudioFocusManager");
                    return;
                }
                controller.setFocusState(2);
                PlayerFocusListener player = controller.listener;
                if (player != null) {
                    Handler handler = player.handlerHolder.handler;
                    HandlerMessage message = MessagePool.obtain();
                    message.message = handler.obtainMessage(33, 1, 0);
                    message.sendToTarget();
                }
                return;
            }
            PlayerFocusListener player2 = controller.listener;
            if (player2 != null) {
                Handler handler2 = player2.handlerHolder.handler;
                HandlerMessage message2 = MessagePool.obtain();
                message2.message = handler2.obtainMessage(33, -1, 0);
                message2.sendToTarget();
            }
            controller.abandonFocus();
            controller.setFocusState(1);
            return;
        }
        if (focusChange != -2) {
            controller.setFocusState(4);
            return;
        }
        PlayerFocusListener player3 = controller.listener;
        if (player3 != null) {
            Handler handler3 = player3.handlerHolder.handler;
            HandlerMessage message3 = MessagePool.obtain();
            message3.message = handler3.obtainMessage(33, 0, 0);
            message3.sendToTarget();
        }
        controller.setFocusState(3);
    }
}
