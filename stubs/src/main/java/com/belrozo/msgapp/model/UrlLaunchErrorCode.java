package com.belrozo.msgapp.model;

/**
 * Stands in for the meeting SDK's com.belrozo.msgapp.model.UrlLaunchErrorCode (not served): why a
 * chat deep link could not be opened.
 */
public enum UrlLaunchErrorCode {
    UrlLaunchError_OK,
    UrlLaunchError_InValidProtocol,
    UrlLaunchError_InValidNonce,
    UrlLaunchError_WebRequestFailed,
    UrlLaunchError_UrlParse,
    UrlLaunchError_SessionNotFound,
    UrlLaunchError_MessageNotFound
}
