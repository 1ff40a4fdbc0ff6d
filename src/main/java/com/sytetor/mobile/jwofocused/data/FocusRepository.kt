package com.sytetor.mobile.jwofocused.data

import com.sytetor.mobile.jwofocused.data.model.SessionRecord
import kotlinx.coroutines.flow.Flow

class FocusRepository(@JvmField val dao: SessionDao) {
    /** Every saved session, newest first. */
    @JvmField
    val sessions: Flow<List<SessionRecord>> = dao.getAllSessions()

    /** Blocks on the database, so callers run it off the main thread. */
    fun insert(session: SessionRecord) = dao.insert(session)
}
