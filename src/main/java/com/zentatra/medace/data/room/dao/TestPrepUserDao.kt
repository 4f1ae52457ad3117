/*
 * Stored test-prep users: a suspending bulk insert, a delete-all that returns the removed count,
 * and a live-updating list.
 */
package com.zentatra.medace.data.room.dao

import androidx.lifecycle.LiveData

import com.zentatra.medace.data.room.entities.TpUser

interface TestPrepUserDao {
    suspend fun insertTpUsers(userList: List<TpUser>)

    fun deleteAllUsers(): Int

    fun getTestPrepUsersList(): LiveData<List<TpUser>>
}
