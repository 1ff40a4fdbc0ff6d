/*
 * Room data access for saved sessions: one insert and two queries whose results arrive as Flows,
 * sorted by newest start time first.
 */
package com.sytetor.mobile.jwofocused.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.sytetor.mobile.jwofocused.data.model.SessionRecord;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface SessionDao {
   @Insert
   void insert(SessionRecord session);

   @Query("SELECT * FROM focus_sessions ORDER BY startTime DESC")
   Flow<List<SessionRecord>> getAllSessions();

   /**
    * The bound is inclusive, so a session starting exactly at start is returned.
    */
   @Query("SELECT * FROM focus_sessions WHERE startTime >= :start ORDER BY startTime DESC")
   Flow<List<SessionRecord>> getSessionsSince(long start);
}
