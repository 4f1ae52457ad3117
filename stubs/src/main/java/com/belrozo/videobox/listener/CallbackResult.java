package com.belrozo.videobox.listener;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.listener.CallbackResult (not served):
 * whether an asynchronous messenger request succeeded.
 */
public enum CallbackResult {
    SUCCESS,
    ERROR
}
