package com.belrozo.videobox.ptapp;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.SearchContentResultSortType (not
 * served): how chat search results and file lists are ordered.
 */
public enum SearchContentResultSortType {
    MOST_RELEVANT,
    NAME_A_TO_Z,
    MOST_RECENTLY_ADDED
}
