package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.sytetor.mobile.jwofocused.R;

public final class FocusSessionTask implements NoArgFunction {
    public final byte mode;

    public final Object context;
    public final Object callback;
    public final Object listener;
    public final Object session;
    public final Object argument;

    // Generic constructor; the mode selects the action performed in invoke()
    public FocusSessionTask(Object context, Object callback, Object listener, Object session, Object argument, byte mode) {
        this.mode = mode;
        this.context = context;
        this.callback = callback;
        this.listener = listener;
        this.session = session;
        this.argument = argument;
    }

    // Constructor for mode 2
    public FocusSessionTask(SessionHelper sessionHelper, SessionCallback callback, FocusSessionViewModel viewModel, Context context, NoArgFunction navTask) {
        this.mode = 2;
        this.context = sessionHelper;
        this.listener = callback;
        this.session = viewModel;
        this.argument = context;
        this.callback = navTask;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Dispatcher) this.context).navigate((NoArgFunction) this.callback, (Destination) this.listener, (String) this.session, (Bundle2) this.argument);
                break;
            case 1:
                Context context = (Context) this.context;
                SessionHelper helper = (SessionHelper) this.callback;
                SessionCallback callback = (SessionCallback) this.listener;
                FocusSessionViewModel viewModel = (FocusSessionViewModel) this.session;
                StateHolder taskNameState = (StateHolder) this.argument;

                if (StringUtils.isBlank((String) taskNameState.getValue())) {
                    Toast.makeText(context, context.getString(R.string.name_work), 0).show();
                } else {
                    SessionHelper.clearFocus(helper);
                    if (callback != null) {
                        ((SessionCallbackImpl) callback).dismiss();
                    }

                    MutableStateSlot remainingSecondsState = viewModel.secondsRemaining;
                    MutableStateSlot targetDurationState = viewModel.targetDurationMinutes;
                    MutableStateSlot taskNameSlot = viewModel.taskName;

                    if (!StringUtils.isBlank((CharSequence) taskNameSlot.getValue())) {
                        long timeMillis = System.currentTimeMillis();
                        viewModel.sessionStartTime = timeMillis;
                        long targetDurationMillis = ((Number) targetDurationState.getValue()).intValue() * 60 * 1000L;
                        viewModel.timerEndTime = timeMillis + targetDurationMillis;
                        
                        int targetDurationSeconds = ((Number) targetDurationState.getValue()).intValue() * 60;
                        remainingSecondsState.getClass();
                        remainingSecondsState.updateState(null, targetDurationSeconds);

                        MutableStateSlot sessionTypeState = viewModel.sessionType;
                        sessionTypeState.getClass();
                        sessionTypeState.updateState(null, SessionType.FOCUS);

                        int targetDurationSeconds2 = ((Number) targetDurationState.getValue()).intValue() * 60;
                        remainingSecondsState.updateState(null, targetDurationSeconds2);

                        MutableStateSlot timerStateSlot = viewModel.timerState;
                        timerStateSlot.getClass();
                        timerStateSlot.updateState(null, SessionStatus.RUNNING);

                        viewModel.saveState();
                        viewModel.scheduleNotification();
                        viewModel.startTimer();
                    }
                }
                break;
            default:
                SessionHelper helper2 = (SessionHelper) this.context;
                SessionCallback callback2 = (SessionCallback) this.listener;
                FocusSessionViewModel viewModel2 = (FocusSessionViewModel) this.session;
                Context context2 = (Context) this.argument;
                NoArgFunction task = (NoArgFunction) this.callback;

                SessionHelper.clearFocus(helper2);
                if (callback2 != null) {
                    ((SessionCallbackImpl) callback2).dismiss();
                }

                SessionNotifier notifier = new SessionNotifier(context2, task, (byte) 0);
                MutableStateSlot taskNameState2 = viewModel2.taskName;
                
                long currentTime = System.currentTimeMillis();
                int totalTargetSeconds = ((Number) viewModel2.targetDurationMinutes.getValue()).intValue() * 60;
                int actualDurationSeconds;

                if (viewModel2.sessionType.getValue() != SessionType.BREAK) {
                    int remainingSeconds = ((Number) viewModel2.secondsRemaining.getValue()).intValue();
                    actualDurationSeconds = totalTargetSeconds - remainingSeconds;
                } else {
                    actualDurationSeconds = totalTargetSeconds;
                }

                int durationMinutes = actualDurationSeconds < 60 ? (actualDurationSeconds > 5 ? 1 : 0) : (actualDurationSeconds / 60);
                
                if (durationMinutes <= 0 && StringUtils.isBlank((CharSequence) taskNameState2.getValue())) {
                    viewModel2.reset();
                    notifier.notifyDone();
                } else {
                    CharSequence currentTaskName = (CharSequence) taskNameState2.getValue();
                    String taskNameStr = StringUtils.isBlank(currentTaskName) ? "Focused Session" : (String) currentTaskName;

                    long sessionStart = viewModel2.sessionStartTime;
                    int finalDuration = durationMinutes <= 0 ? 1 : durationMinutes;
                    String sessionNotes = (String) viewModel2.sessionNotes.getValue();
                    
                    SessionRecord sessionRecord = new SessionRecord(0, taskNameStr, sessionStart, currentTime, finalDuration, sessionNotes);
                    CoroutineLauncher.launch(ViewModelScope.of(viewModel2), null, null, new SessionCoroutine(viewModel2, sessionRecord, notifier, null, (byte) 16), 3);
                }
                break;
        }
        return VoidResult.INSTANCE;
    }
}
