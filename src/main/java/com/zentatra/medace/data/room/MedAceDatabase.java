/*
 * Declares the app's Room database as an abstract class with one abstract accessor per DAO:
 * test-prep users, offline videos and recent searches.
 */
package com.zentatra.medace.data.room;

import com.zentatra.medace.data.room.dao.OfflineVideoDao;
import com.zentatra.medace.data.room.dao.RecentSearchDao;
import com.zentatra.medace.data.room.dao.TestPrepUserDao;

import androidx.room.RoomDatabase;

public abstract class MedAceDatabase extends RoomDatabase {
    public abstract TestPrepUserDao testPrepUserDao();

    public abstract OfflineVideoDao offlineDao();

    public abstract RecentSearchDao recentSearchDao();
}
