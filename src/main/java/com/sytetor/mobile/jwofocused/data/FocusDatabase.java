/*
 * Declares the Room database that holds the focus_sessions table at schema version 1 and hands out
 * its session DAO.
 */
package com.sytetor.mobile.jwofocused.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.sytetor.mobile.jwofocused.data.model.SessionRecord;

@Database(entities = {SessionRecord.class}, version = 1, exportSchema = false)
public abstract class FocusDatabase extends RoomDatabase {
   public abstract SessionDao sessionDao();
}
