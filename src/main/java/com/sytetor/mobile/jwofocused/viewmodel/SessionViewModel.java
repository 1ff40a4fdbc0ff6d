package com.sytetor.mobile.jwofocused.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.sytetor.mobile.jwofocused.App;
import com.sytetor.mobile.jwofocused.data.FocusRepository;
import com.sytetor.mobile.jwofocused.data.model.SessionRecord;
import com.sytetor.mobile.jwofocused.data.model.StatsSummary;
import com.sytetor.mobile.jwofocused.data.model.TimerPhase;
import com.sytetor.mobile.jwofocused.data.model.TimerState;
import com.sytetor.mobile.jwofocused.worker.FocusNotificationWorker;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Timer state for a focus session; the active session is written to SharedPreferences under the
 * "active_" keys and restored in the constructor.
 */
public final class SessionViewModel extends ViewModel {
   public final FocusRepository repository;
   public final StateFlow<List<SessionRecord>> allSessions;
   public final StateFlow<StatsSummary> weeklyStats;
   public final StateFlow<List<SessionRecord>> todaySessions;
   public Job timerJob;
   public final App app;
   public final SharedPreferences prefs;
   public final MutableStateFlow<Boolean> isLightTheme;
   public final StateFlow<Boolean> isLightThemeFlow;
   public final MutableStateFlow<Boolean> notificationsEnabled;
   public final StateFlow<Boolean> notificationsEnabledFlow;
   public final MutableStateFlow<Boolean> focusIntervalReminder;
   public final StateFlow<Boolean> focusIntervalReminderFlow;
   public final MutableStateFlow<String> taskName;
   public final StateFlow<String> taskNameFlow;
   public final MutableStateFlow<String> sessionNotes;
   public final StateFlow<String> sessionNotesFlow;
   public final MutableStateFlow<Integer> targetDurationMinutes;
   public final StateFlow<Integer> targetDurationMinutesFlow;
   public final MutableStateFlow<Integer> breakDurationMinutes;
   public final MutableStateFlow<Integer> completedCount;
   public final StateFlow<Integer> completedCountFlow;
   public final MutableStateFlow<TimerPhase> sessionType;
   public final StateFlow<TimerPhase> sessionTypeFlow;
   public final MutableStateFlow<Integer> secondsRemaining;
   public final StateFlow<Integer> secondsRemainingFlow;
   public final MutableStateFlow<TimerState> timerState;
   public final StateFlow<TimerState> timerStateFlow;
   public long timerEndTime;
   public long sessionStartTime;

   public SessionViewModel(App app, FocusRepository repository, SharedPreferences prefs) {
      this.app = app;
      this.repository = repository;
      this.prefs = prefs;
      // Each preference defaults to true when the key has never been written.
      this.isLightTheme = StateFlowKt.MutableStateFlow(prefs.getBoolean("is_light_theme", true));
      this.isLightThemeFlow = FlowKt.asStateFlow(this.isLightTheme);
      this.notificationsEnabled = StateFlowKt.MutableStateFlow(prefs.getBoolean("notifications_enabled", true));
      this.notificationsEnabledFlow = FlowKt.asStateFlow(this.notificationsEnabled);
      this.focusIntervalReminder = StateFlowKt.MutableStateFlow(prefs.getBoolean("focus_interval_reminder", true));
      this.focusIntervalReminderFlow = FlowKt.asStateFlow(this.focusIntervalReminder);
      this.taskName = StateFlowKt.MutableStateFlow("");
      this.taskNameFlow = FlowKt.asStateFlow(this.taskName);
      this.sessionNotes = StateFlowKt.MutableStateFlow("");
      this.sessionNotesFlow = FlowKt.asStateFlow(this.sessionNotes);
      this.targetDurationMinutes = StateFlowKt.MutableStateFlow(25);
      this.targetDurationMinutesFlow = FlowKt.asStateFlow(this.targetDurationMinutes);
      this.breakDurationMinutes = StateFlowKt.MutableStateFlow(5);
      this.completedCount = StateFlowKt.MutableStateFlow(0);
      this.completedCountFlow = FlowKt.asStateFlow(this.completedCount);
      this.sessionType = StateFlowKt.MutableStateFlow(TimerPhase.FOCUS);
      this.sessionTypeFlow = FlowKt.asStateFlow(this.sessionType);
      // 1500 seconds is 25 minutes, matching the default target duration.
      this.secondsRemaining = StateFlowKt.MutableStateFlow(1500);
      this.secondsRemainingFlow = FlowKt.asStateFlow(this.secondsRemaining);
      this.timerState = StateFlowKt.MutableStateFlow(TimerState.IDLE);
      this.timerStateFlow = FlowKt.asStateFlow(this.timerState);
      // restore a session persisted by saveState()
      String storedState = prefs.getString("active_timer_state", "IDLE");

      TimerState restoredState;
      // An unknown stored name makes valueOf throw, so it falls back to IDLE instead of failing
      // construction.
      try {
         restoredState = TimerState.valueOf(storedState);
      } catch (Exception e) {
         restoredState = TimerState.IDLE;
      }

      // For IDLE nothing is restored and every field keeps its default.
      if (restoredState != TimerState.IDLE) {
         String storedTaskName = prefs.getString("active_task_name", "");
         this.taskName.setValue(storedTaskName == null ? "" : storedTaskName);
         String storedNotes = prefs.getString("active_session_notes", "");
         this.sessionNotes.setValue(storedNotes != null ? storedNotes : "");
         this.targetDurationMinutes.setValue(prefs.getInt("active_target_duration_minutes", 25));
         this.sessionStartTime = prefs.getLong("active_session_start_time", 0L);
         if (restoredState == TimerState.RUNNING) {
            long endTime = prefs.getLong("active_timer_end_time", 0L);
            // The end time is wall-clock, so time spent while the process was gone still counts;
            // 90500 ms left gives 90 seconds.
            long remainingMs = endTime - System.currentTimeMillis();
            // A session that expired in the meantime becomes FINISHED and is persisted at once, so
            // it is not restored as running again.
            if (remainingMs <= 0L) {
               this.secondsRemaining.setValue(0);
               this.timerState.setValue(TimerState.FINISHED);
               this.saveState();
            } else {
               this.secondsRemaining.setValue((int)(remainingMs / 1000L));
               this.timerEndTime = endTime;
               this.timerState.setValue(TimerState.RUNNING);
               this.startTimer();
            }
         } else {
            // Non-running states restore the saved countdown unchanged and start no ticking.
            this.secondsRemaining.setValue(prefs.getInt("active_seconds_remaining", 1500));
            this.timerState.setValue(restoredState);
         }
      }

      List<SessionRecord> empty = CollectionsKt.emptyList();
      this.allSessions = FlowKt.stateIn(this.repository.sessions, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), empty);
      this.weeklyStats = FlowKt.stateIn(FlowKt.map(this.repository.sessions, (list, continuation) -> StatsSummary.of(list, System.currentTimeMillis())),
              ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new StatsSummary(0, 0, 0.0D));
      // Local midnight today. It is computed once, so the query does not move to the next day
      // while this object lives.
      Calendar startOfDay = Calendar.getInstance();
      startOfDay.set(Calendar.HOUR_OF_DAY, 0);
      startOfDay.set(Calendar.MINUTE, 0);
      startOfDay.set(Calendar.SECOND, 0);
      startOfDay.set(Calendar.MILLISECOND, 0);
      this.todaySessions = FlowKt.stateIn(this.repository.dao.getSessionsSince(startOfDay.getTimeInMillis()), ViewModelKt.getViewModelScope(this),
              SharingStarted.Companion.getEagerly(), empty);
   }

   public final void setTaskName(String name) {
      this.taskName.setValue(name);
   }

   public final void setSessionNotes(String notes) {
      this.sessionNotes.setValue(notes);
   }

   /**
    * The target is always stored, but the countdown is reset only while idle, so a running session
    * keeps its remaining time; 45 minutes gives 2700 seconds.
    */
   public final void setTargetMinutes(int minutes) {
      this.targetDurationMinutes.setValue(minutes);
      if (this.timerState.getValue() == TimerState.IDLE) {
         this.secondsRemaining.setValue(minutes * 60);
         this.sessionType.setValue(TimerPhase.FOCUS);
      }

   }

   public final void setBreakDuration(int minutes) {
      this.breakDurationMinutes.setValue(minutes);
   }

   public final void toggleTheme() {
      this.isLightTheme.setValue(!this.isLightTheme.getValue());
      this.prefs.edit().putBoolean("is_light_theme", this.isLightTheme.getValue()).apply();
   }

   public final void toggleNotifications() {
      this.notificationsEnabled.setValue(!this.notificationsEnabled.getValue());
      this.prefs.edit().putBoolean("notifications_enabled", this.notificationsEnabled.getValue()).apply();
   }

   public final void toggleFocusIntervalReminder() {
      this.focusIntervalReminder.setValue(!this.focusIntervalReminder.getValue());
      this.prefs.edit().putBoolean("focus_interval_reminder", this.focusIntervalReminder.getValue()).apply();
   }

   /**
    * Does nothing without a task name; the screen tells the user why.
    */
   public final void startFocusSession() {
      if (!StringsKt.isBlank(this.taskName.getValue())) {
         long timeMillis = System.currentTimeMillis();
         this.sessionStartTime = timeMillis;
         long targetDurationMillis = this.targetDurationMinutes.getValue() * 60 * 1000L;
         this.timerEndTime = timeMillis + targetDurationMillis;
         this.secondsRemaining.setValue(this.targetDurationMinutes.getValue() * 60);
         this.sessionType.setValue(TimerPhase.FOCUS);
         this.timerState.setValue(TimerState.RUNNING);
         this.saveState();
         this.scheduleNotification();
         this.startTimer();
      }
   }

   /**
    * Stops the ticking but keeps the seconds left, so resuming continues from the same point.
    */
   public final void pauseFocusSession() {
      this.stopTimer();
      this.timerState.setValue(TimerState.PAUSED);
      this.cancelNotification();
      this.saveState();
   }

   public final void resumeFocusSession() {
      this.timerEndTime = System.currentTimeMillis() + this.secondsRemaining.getValue() * 1000L;
      this.timerState.setValue(TimerState.RUNNING);
      this.saveState();
      this.scheduleNotification();
      this.startTimer();
   }

   public final void stopOrFinishSession() {
      this.stopTimer();
      this.timerState.setValue(TimerState.FINISHED);
      this.cancelNotification();
      this.saveState();
   }

   /**
    * Stores the session, then resets and calls onSaved on the main thread. Less than a minute counts
    * as one minute above 5 seconds; a session under that with no task name is only reset.
    */
   public final void saveSession(Runnable onSaved) {
      long currentTime = System.currentTimeMillis();
      int totalTargetSeconds = this.targetDurationMinutes.getValue() * 60;
      int actualDurationSeconds;

      if (this.sessionType.getValue() != TimerPhase.BREAK) {
         actualDurationSeconds = totalTargetSeconds - this.secondsRemaining.getValue();
      } else {
         actualDurationSeconds = totalTargetSeconds;
      }

      int durationMinutes = actualDurationSeconds < 60 ? (actualDurationSeconds > 5 ? 1 : 0) : (actualDurationSeconds / 60);

      if (durationMinutes <= 0 && StringsKt.isBlank(this.taskName.getValue())) {
         this.reset();
         onSaved.run();
      } else {
         String currentTaskName = this.taskName.getValue();
         String taskNameStr = StringsKt.isBlank(currentTaskName) ? "Focused Session" : currentTaskName;

         int finalDuration = durationMinutes <= 0 ? 1 : durationMinutes;

         SessionRecord sessionRecord = new SessionRecord(0, taskNameStr, this.sessionStartTime, currentTime, finalDuration, this.sessionNotes.getValue());
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            this.repository.insert(sessionRecord);
            return BuildersKt.withContext(Dispatchers.getMain(), (mainScope, mainContinuation) -> {
               this.reset();
               onSaved.run();
               return Unit.INSTANCE;
            }, continuation);
         });
      }
   }

   public final void startTimer() {
      // Cancelling first ensures two tick jobs never run at once.
      this.stopTimer();

      // replaces any running tick job with a new one
      this.timerJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> FocusTimerLoopKt.runFocusTimerLoop(this, continuation));
   }

   private void stopTimer() {
      Job job = this.timerJob;
      if (job != null) {
         job.cancel((CancellationException) null);
      }
   }

   /**
    * Removing every "active_" key makes the next construction restore IDLE.
    */
   public final void reset() {
      this.stopTimer();

      this.timerState.setValue(TimerState.IDLE);
      this.sessionType.setValue(TimerPhase.FOCUS);
      this.taskName.setValue("");
      this.sessionNotes.setValue("");
      this.secondsRemaining.setValue(this.targetDurationMinutes.getValue() * 60);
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
      editor.putString("active_timer_state", this.timerState.getValue().name());
      editor.putString("active_task_name", this.taskName.getValue());
      editor.putString("active_session_notes", this.sessionNotes.getValue());
      editor.putInt("active_target_duration_minutes", this.targetDurationMinutes.getValue());
      editor.putInt("active_seconds_remaining", this.secondsRemaining.getValue());
      editor.putLong("active_session_start_time", this.sessionStartTime);
      editor.putLong("active_timer_end_time", this.timerEndTime);
      editor.apply();
   }

   public final void scheduleNotification() {
      // When notifications are off, nothing is scheduled.
      if (this.notificationsEnabledFlow.getValue()) {
         long delaySeconds = this.secondsRemaining.getValue();
         // A remaining time of zero or less schedules nothing.
         if (delaySeconds > 0L) {
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FocusNotificationWorker.class);
            builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS);
            Data inputData = new Data.Builder().putString("task_name", this.taskName.getValue()).build();
            builder.setInputData(inputData);
            // Enqueuing under one unique name with REPLACE keeps at most one pending timer
            // notification.
            WorkManager.getInstance(this.app).enqueueUniqueWork("focus_timer_notification", ExistingWorkPolicy.REPLACE, builder.build());
         }
      }
   }

   public final void cancelNotification() {
      // Cancels by the same unique name that scheduleNotification enqueues under.
      WorkManager.getInstance(this.app).cancelUniqueWork("focus_timer_notification");
   }
}
