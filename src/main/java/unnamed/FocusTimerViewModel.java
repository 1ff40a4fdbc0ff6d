package unnamed;

import android.content.SharedPreferences;

import com.sytetor.mobile.jwofocused.App;
import com.sytetor.mobile.jwofocused.worker.FocusNotificationWorker;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Timer state for a focus session; the active session is written to SharedPreferences under the
 * "active_" keys and restored in the constructor.
 */
public final class FocusTimerViewModel extends BaseViewModel {
   public final FocusRepository repository;
   public final ReadOnlyState focusStats;
   public final ReadOnlyState weeklyStats;
   public final ReadOnlyState sessionsToday;
   public CoroutineJob timerJob;
   public final App app;
   public final SharedPreferences prefs;
   public final MutableState isLightTheme;
   public final ReadOnlyState isLightThemeFlow;
   public final MutableState notificationsEnabled;
   public final ReadOnlyState notificationsEnabledFlow;
   public final MutableState focusIntervalReminder;
   public final ReadOnlyState focusIntervalReminderFlow;
   public final MutableState taskName;
   public final ReadOnlyState taskNameFlow;
   public final MutableState sessionNotes;
   public final ReadOnlyState sessionNotesFlow;
   public final MutableState targetDurationMinutes;
   public final ReadOnlyState targetDurationMinutesFlow;
   public final MutableState completedCount;
   public final ReadOnlyState completedCountFlow;
   public final MutableState sessionType;
   public final ReadOnlyState sessionTypeFlow;
   public final MutableState secondsRemaining;
   public final ReadOnlyState secondsRemainingFlow;
   public final MutableState timerState;
   public final ReadOnlyState timerStateFlow;
   public long timerEndTime;
   public long sessionStartTime;

   public FocusTimerViewModel(App app, FocusRepository repository, SharedPreferences prefs) {
      this.app = app;
      this.repository = repository;
      this.prefs = prefs;
      // Each preference defaults to true when the key has never been written.
      this.isLightTheme = StateFactory.create(prefs.getBoolean("is_light_theme", true));
      this.isLightThemeFlow = FlowOps.asReadOnly(this.isLightTheme);
      this.notificationsEnabled = StateFactory.create(prefs.getBoolean("notifications_enabled", true));
      this.notificationsEnabledFlow = FlowOps.asReadOnly(this.notificationsEnabled);
      this.focusIntervalReminder = StateFactory.create(prefs.getBoolean("focus_interval_reminder", true));
      this.focusIntervalReminderFlow = FlowOps.asReadOnly(this.focusIntervalReminder);
      this.taskName = StateFactory.create("");
      this.taskNameFlow = FlowOps.asReadOnly(this.taskName);
      this.sessionNotes = StateFactory.create("");
      this.sessionNotesFlow = FlowOps.asReadOnly(this.sessionNotes);
      this.targetDurationMinutes = StateFactory.create(25);
      this.targetDurationMinutesFlow = FlowOps.asReadOnly(this.targetDurationMinutes);
      this.completedCount = StateFactory.create(0);
      this.completedCountFlow = FlowOps.asReadOnly(this.completedCount);
      this.sessionType = StateFactory.create(SessionType.FOCUS);
      this.sessionTypeFlow = FlowOps.asReadOnly(this.sessionType);
      // 1500 seconds is 25 minutes, matching the default target duration.
      this.secondsRemaining = StateFactory.create(1500);
      this.secondsRemainingFlow = FlowOps.asReadOnly(this.secondsRemaining);
      this.timerState = StateFactory.create(SessionStatus.IDLE);
      this.timerStateFlow = FlowOps.asReadOnly(this.timerState);
      // restore a session persisted by saveState()
      String storedState = prefs.getString("active_timer_state", "IDLE");
      String stateName = storedState != null ? storedState : "IDLE";

      SessionStatus restoredState;
      // An unknown stored name makes valueOf throw, so it falls back to IDLE instead of failing
      // construction.
      try {
         restoredState = SessionStatus.valueOf(stateName);
      } catch (Exception e) {
         restoredState = SessionStatus.IDLE;
      }

      // For IDLE nothing is restored and every field keeps its default.
      if (restoredState != SessionStatus.IDLE) {
         String storedTaskName = prefs.getString("active_task_name", "");
         String taskNameValue = storedTaskName == null ? "" : storedTaskName;
         this.taskName.updateState(null, taskNameValue);
         String storedNotes = prefs.getString("active_session_notes", "");
         String notesValue = storedNotes != null ? storedNotes : "";
         this.sessionNotes.updateState(null, notesValue);
         this.targetDurationMinutes.updateState(null, prefs.getInt("active_target_duration_minutes", 25));
         this.sessionStartTime = prefs.getLong("active_session_start_time", 0L);
         if (restoredState == SessionStatus.RUNNING) {
            long endTime = prefs.getLong("active_timer_end_time", 0L);
            // The end time is wall-clock, so time spent while the process was gone still counts;
            // 90500 ms left gives 90 seconds.
            long remainingMs = endTime - System.currentTimeMillis();
            // A session that expired in the meantime becomes FINISHED and is persisted at once, so
            // it is not restored as running again.
            if (remainingMs <= 0L) {
               this.secondsRemaining.updateState(null, 0);
               this.timerState.updateState(null, SessionStatus.FINISHED);
               this.saveState();
            } else {
               this.secondsRemaining.updateState(null, (int)(remainingMs / 1000L));
               this.timerEndTime = endTime;
               this.timerState.updateState(null, SessionStatus.RUNNING);
               this.startTimer();
            }
         } else {
            // Non-running states restore the saved countdown unchanged and start no ticking.
            this.secondsRemaining.updateState(null, prefs.getInt("active_seconds_remaining", 1500));
            this.timerState.emitValue(restoredState);
         }
      }

      DataFlow sessions = this.repository.sessions;
      ModelScope scope = ViewModelScope.of(this);
      SharingPolicy policy = SharingPolicies.standard();
      EmptyItems empty = EmptyItems.INSTANCE;
      this.focusStats = FlowOps.toStateFlow(sessions, scope, policy, empty);
      DataFlow weeklySource = this.repository.sessions;
      this.weeklyStats = FlowOps.toStateFlow(new MappedFlow(weeklySource, (byte) 1), ViewModelScope.of(this), SharingPolicies.standard(), new StatsSummary(0, 0, 0.0D));
      StateFactory.create(empty);
      // Calendar fields 11 to 14 are hour, minute, second and millisecond, giving local midnight
      // today. It is computed once, so the query does not move to the next day while this object
      // lives.
      Calendar startOfDay = Calendar.getInstance();
      startOfDay.set(11, 0);
      startOfDay.set(12, 0);
      startOfDay.set(13, 0);
      startOfDay.set(14, 0);
      long dayStartMillis = startOfDay.getTimeInMillis();
      this.sessionsToday = FlowOps.toStateFlow(QueryFlows.observe(this.repository.dao.database, new String[]{"focus_sessions"}, new SessionsQuery(dayStartMillis, (byte) 3)), ViewModelScope.of(this),
              SharingPolicies.standard(), empty);
   }

   /**
    * The target is always stored, but the countdown is reset only while idle, so a running session
    * keeps its remaining time; 45 minutes gives 2700 seconds.
    */
   public final void setTargetMinutes(int minutes) {
      this.targetDurationMinutes.updateState(null, minutes);
      if (this.timerState.getValue() == SessionStatus.IDLE) {
         this.secondsRemaining.updateState(null, minutes * 60);
         this.sessionType.updateState(null, SessionType.FOCUS);
      }

   }

   public final void startTimer() {
      // Cancelling first ensures two tick jobs never run at once.
      CancellableJob job = this.timerJob;
      if (job != null) {
         job.cancel(null);
      }

      // replaces any running tick job with a new one
      this.timerJob = CoroutineLauncher.launch(ViewModelScope.of(this), null, null, new SuspendBlock(this, null, (byte) 11), 3);
   }

   /**
    * Removing every "active_" key makes the next construction restore IDLE.
    */
   public final void reset() {
      CancellableJob job = this.timerJob;
      if (job != null) {
         job.cancel(null);
      }

      this.timerState.updateState(null, SessionStatus.IDLE);
      this.sessionType.updateState(null, SessionType.FOCUS);
      this.taskName.updateState(null, "");
      this.sessionNotes.updateState(null, "");
      this.secondsRemaining.updateState(null, ((Number)this.targetDurationMinutes.getValue()).intValue() * 60);
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.remove("active_timer_state");
      editor.remove("active_task_name");
      editor.remove("active_session_notes");
      editor.remove("active_target_duration_minutes");
      editor.remove("active_seconds_remaining");
      editor.remove("active_session_start_time");
      editor.remove("active_timer_end_time");
      editor.apply();
      this.cancelNotification();
   }

   /**
    * Writes exactly the keys the constructor reads back; the end time is used only when the state
    * is RUNNING.
    */
   public final void saveState() {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putString("active_timer_state", ((SessionStatus)this.timerState.getValue()).name());
      editor.putString("active_task_name", (String)this.taskName.getValue());
      editor.putString("active_session_notes", (String)this.sessionNotes.getValue());
      editor.putInt("active_target_duration_minutes", ((Number)this.targetDurationMinutes.getValue()).intValue());
      editor.putInt("active_seconds_remaining", ((Number)this.secondsRemaining.getValue()).intValue());
      editor.putLong("active_session_start_time", this.sessionStartTime);
      editor.putLong("active_timer_end_time", this.timerEndTime);
      editor.apply();
   }

   public final void scheduleNotification() {
      // When notifications are off, nothing is scheduled.
      if ((Boolean)this.notificationsEnabledFlow.source.getValue()) {
         long delaySeconds = ((Number)this.secondsRemaining.getValue()).intValue();
         // A remaining time of zero or less schedules nothing.
         if (delaySeconds > 0L) {
            WorkRequestBuilder builder = new WorkRequestBuilder(FocusNotificationWorker.class);
            TimeUnit unit = TimeUnit.SECONDS;
            ((WorkSpecData)builder.workSpec).initialDelay = unit.toMillis(delaySeconds);
            // Guards against overflow when the delay is added to the current time.
            if (Long.MAX_VALUE - System.currentTimeMillis() > ((WorkSpecData)builder.workSpec).initialDelay) {
               KeyValue[] entries = new KeyValue[1];
               Object taskNameValue = this.taskName.getValue();
               entries[0] = new KeyValue("task_name", taskNameValue);
               DataBuilder dataBuilder = new DataBuilder((byte) 0);
               KeyValue entry = entries[0];
               String key = (String)entry.key;
               dataBuilder.put(entry.value, key);
               WorkData inputData = new WorkData(dataBuilder.values);
               DataSerializer.serialize(inputData);
               ((WorkSpecData)builder.workSpec).inputData = inputData;
               WorkRequest request = builder.build();
               App app = this.app;
               WorkScheduler scheduler = WorkScheduler.getInstance(app);
               List requests = CommonOps.listOfOne(request);
               // Enqueuing under one unique name with REPLACE keeps at most one pending timer
               // notification.
               new WorkContinuation(scheduler, "focus_timer_notification", UniqueWorkPolicy.REPLACE, requests).enqueue();
               return;
            }

            Checks.illegalArgument("The given initial delay is too large and will cause an overflow!");
            return;
         }
      }
   }

   public final void cancelNotification() {
      App app = this.app;
      WorkScheduler scheduler = WorkScheduler.getInstance(app);
      WorkTracer tracer = (WorkTracer)scheduler.configuration.tracer;
      SerialExecutor executor = (SerialExecutor)((TaskExecutorImpl)scheduler.taskExecutor).serialExecutor;
      // Cancels by the same unique name that scheduleNotification enqueues under.
      CommonOps.launchOperation(tracer, "CancelWorkByName_focus_timer_notification", executor, new CancelWorkAction(scheduler, (byte) 1));
   }
}
