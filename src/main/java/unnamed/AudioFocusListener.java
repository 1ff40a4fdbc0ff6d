/*
 * Maps platform audio focus changes onto FocusController. Each known change updates the
 * controller's focus state, and all but ducking also post message 33 to the player listener's
 * handler when one is attached. That message's arg1 is 1 on gain, -1 on permanent loss and 0 on
 * transient loss, and only permanent loss also abandons focus. Unrecognised codes are logged and
 * change nothing.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

/**
 * A listener for changes in audio focus.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final FocusController controller;

    public AudioFocusListener(FocusController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        FocusController controller = this.controller;
        // Throws NullPointerException at once if no controller was supplied.
        controller.getClass();
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                    // Builder capacity is the 27-character prefix plus the digit count of the
                    // code, e.g. focusChange 5 gives 1 + 27 = 28.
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
            // The player is told about the loss before focus is released and state 1 is recorded.
            controller.abandonFocus();
            controller.setFocusState(1);
            return;
        }
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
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
