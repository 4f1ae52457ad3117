package com.belrozo.videobox.ptapp;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.IZoomMessengerUIListener (not served):
 * the type of a messenger event listener; SimpleZoomMessengerUIListener implements it.
 */
public interface IZoomMessengerUIListener {
}
