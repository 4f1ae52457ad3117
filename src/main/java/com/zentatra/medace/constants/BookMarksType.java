/*
 * Enumerates bookmark categories, each pairing a string resource id for its display label with a
 * type key, a section name and two count keys. Callers read these through the getters, and the
 * enum holds no logic beyond storing them. Several constants fill only some of the four string
 * fields and leave the rest empty.
 */
package com.zentatra.medace.constants;

import androidx.annotation.Keep;

import com.zentatra.medace.R;

@Keep
public enum BookMarksType {

    MODULES(R.string.modules,"UNIT","Study","Modules",""),
    VIDEOS(R.string.videos,"VIDEO","Resource Center","Videos",""),
    NOTES(R.string.notes,"NOTE","Resource Center","Notes",""),
    EBOOK(R.string.ebook,"EBOOK","Resource Center","EBook",""),
    FLASHCARDS(R.string.flashcards,"FLASHCARD","CYU","Flashcard","Flashcards"),
    QBANKS(R.string.qbanks,"QBANK","CYU","QBanks",""),
    WORKBOOKS(R.string.workbooks,"","","","Workbooks"),
    FACULTY_CONNECT(R.string.faculty_connect,"","","","Faculty Connect"),
    RECENT_UPDATE(R.string.recent_updates,"","","","Recent Updates"),
    MCQS_VIDEOS_NOTES(R.string.mcqs_videos_notes,"","","","MCQ's/Videos/Notes"),
    SCHEDULED_TEST(R.string.schedule_tests,"","","ScheduleTest",""),
    CUSTOM_TEST(R.string.custom_tests,"","","","")
    ;

    /**
     * A string resource id rather than literal text, so it must be resolved through a Context
     * before display.
     */
    private final int bookmarkName;
    private final String bookmarkType;
    private final String section;
    private final String bsBookmarkCountType;
    private final String  tpBookmarkCountType;

    /**
     * The fourth argument is stored as bsBookmarkCountType even though it is named
     * bookmarkCountType. Each constant must pass its values in this order: label, type key,
     * section, bs count key, tp count key.
     */
    BookMarksType(int bookmarkName, String bookmarkType, String section, String bookmarkCountType, String tpBookmarkCountType) {
        this.bookmarkName = bookmarkName;
        this.bookmarkType = bookmarkType;
        this.section = section;
        this.bsBookmarkCountType = bookmarkCountType;
        this.tpBookmarkCountType = tpBookmarkCountType;
    }

    public final int getBookmarkName() {
        return bookmarkName;
    }

    public final String getBookmarkType() {
        return bookmarkType;
    }

    public final String getBsBookmarkCountType() {
        return bsBookmarkCountType;
    }

    public final String getSection() {
        return section;
    }

    public final String getTpBookmarkCountType() {
        return tpBookmarkCountType;
    }
}
