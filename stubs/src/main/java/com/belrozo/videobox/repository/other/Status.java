package com.belrozo.videobox.repository.other;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.repository.other.Status (not served): the
 * state of a loaded list.
 */
public enum Status {
    LOADING,
    SUCCESS,
    ERROR
}
