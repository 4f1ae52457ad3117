/*
 * Builds, once at class load, a table indexed by BookMarksType ordinal that gives MODULES 1
 * through CUSTOM_TEST 7; any other constant keeps 0.
 */
package app.ui.bookmarks;

import com.zentatra.medace.constants.BookMarksType;

// Maps BookMarksType ordinals to switch case indices.
public abstract class BookMarksTypeSwitchMap {
    public static final int[] $SwitchMap$com$manipal$medace$constants$BookMarksType;

    static {
        int[] map = new int[BookMarksType.values().length];
        // Each entry has its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class loading.
        try {
            map[BookMarksType.MODULES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookMarksType.FLASHCARDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookMarksType.NOTES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookMarksType.EBOOK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookMarksType.QBANKS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookMarksType.VIDEOS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookMarksType.CUSTOM_TEST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$manipal$medace$constants$BookMarksType = map;
    }
}
