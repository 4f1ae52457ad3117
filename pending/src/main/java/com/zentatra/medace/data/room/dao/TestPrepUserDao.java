package com.zentatra.medace.data.room.dao;

import androidx.lifecycle.u0_2;

import ap.d_2;

import com.zentatra.medace.data.room.entities.TpUser;

import java.util.List;

import wo.n_2;

public interface TestPrepUserDao {
    Object insertTpUsers(List<TpUser> userList, d_2<? super n_2> $completion);

    /**
     * Unlike insertTpUsers, this takes no completion and returns its int directly.
     */
    int deleteAllUsers();

    u0_2 getTestPrepUsersList();
}
