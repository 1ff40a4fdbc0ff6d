/*
 * An immutable row of the focus_sessions table. Room maps each public final field to a column and
 * builds rows through the single constructor.
 */
package com.sytetor.mobile.jwofocused.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved focus session; an id of 0 lets Room assign the next one.
 */
@Entity(tableName = "focus_sessions")
public final class SessionRecord {
   @PrimaryKey(autoGenerate = true)
   public final int id;
   @NonNull
   public final String taskName;
   /**
    * startTime is the column the DAO queries sort and filter on.
    */
   public final long startTime;
   public final long endTime;
   public final int durationMinutes;
   public final String notes;

   public SessionRecord(int id, @NonNull String taskName, long startTime, long endTime, int durationMinutes, String notes) {
      this.id = id;
      this.taskName = taskName;
      this.startTime = startTime;
      this.endTime = endTime;
      this.durationMinutes = durationMinutes;
      this.notes = notes;
   }
}
