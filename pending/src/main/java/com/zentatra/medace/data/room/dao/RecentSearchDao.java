package com.zentatra.medace.data.room.dao;

import kotlin.coroutines.Continuation;

import com.zentatra.medace.data.room.entities.RecentSearch;

import java.util.List;

import kotlin.Unit;

/**
 * Every call is scoped by userId and follows the same suspend convention, with a trailing
 * Continuation carrying the result.
 */
public interface RecentSearchDao {

    Object getRowCount(String userId, Continuation<? super Integer> continuation);

    Object getRecentSearchList(String userId, Continuation<? super List<RecentSearch>> continuation);

    Object insertRecentSearchItem(RecentSearch recentSearch, Continuation<? super Unit> continuation);

    Object deleteExceededRowCount(String userId, Continuation<? super Unit> continuation);

    Object deleteRecentSearchList(String userId, Continuation<? super Unit> continuation);
}
