/*
 * Declares suspend calls over recent searches keyed by user id: counting, listing, inserting,
 * deleting exceeded rows and clearing the list.
 */
package com.zentatra.medace.data.room.dao

import com.zentatra.medace.data.room.entities.RecentSearch

interface RecentSearchDao {

    suspend fun getRowCount(userId: String?): Int

    suspend fun getRecentSearchList(userId: String?): List<RecentSearch>

    suspend fun insertRecentSearchItem(recentSearch: RecentSearch)

    suspend fun deleteExceededRowCount(userId: String?)

    suspend fun deleteRecentSearchList(userId: String?)
}
