package com.belrozo.videobox.view.btrecycle;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.btrecycle.ZmBottomRecyclerItemType (not
 * served): the buttons of the meeting toolbar's overflow list.
 */
public enum ZmBottomRecyclerItemType {
    TYPE_AUDIO,
    TYPE_VIDEO,
    TYPE_SHARE,
    TYPE_PARTICIPANTS,
    TYPE_CHAT,
    TYPE_MORE
}
