/*
 * Seeds a view model with three fixed playlist entries, Anatomy, Physiology and Biochemistry. Each
 * entry has a summary caption and a child list built by its own call to defaultChildItems. The
 * result is kept in a public ArrayList made by MutableLists.h in the constructor.
 */
package com.zentatra.medace.ui.peltetix.basicscience.createplaylist;

import com.zentatra.medace.api.peltetix.basicscience.PlayListBookmarkChildData;
import com.zentatra.medace.api.peltetix.basicscience.PlayListBookmarkData;

import java.util.ArrayList;

import app.ui.base.BaseViewModel;

import filters.MutableLists;

public final class CreatePlayListViewModel extends BaseViewModel {
    public final ArrayList<PlayListBookmarkData> playLists;

    public CreatePlayListViewModel() {
        super(0);
        this.playLists = MutableLists.h(new PlayListBookmarkData[]{new PlayListBookmarkData("Anatomy", "02 Videos 01 Flashcard 01 Notes", defaultChildItems()), new PlayListBookmarkData("Physiology", "01 Video 01 Notes", defaultChildItems()), new PlayListBookmarkData("Biochemistry", "01 Videos 01 Notes", defaultChildItems())});
    }

    /**
     * Builds four sample children: two videos, one flashcard and one notes item, each with its
     * truncated title, a subject and type caption, a category name and false for its flag.
     */
    public static ArrayList<PlayListBookmarkChildData> defaultChildItems() {
        return MutableLists.h(new PlayListBookmarkChildData[]{new PlayListBookmarkChildData("Surface Marking of Duodee...", "Anatomy | Video", "Videos", false), new PlayListBookmarkChildData("Surface Marking of Duode...", "Anatomy | Video", "Videos", false), new PlayListBookmarkChildData("Surface Marking of Dduode...", "Anatomy | Flashcard", "Flashcards", false), new PlayListBookmarkChildData("Microanatomy of the Gastr...", "Anatomy | Notes", "Notes", false)});
    }
}
