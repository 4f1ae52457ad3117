/*
 * Maps each BookMarksType constant's ordinal to a fixed case number for switching on that enum,
 * from VIDEOS at 1 through CUSTOM_TEST at 7. A constant that is absent at runtime raises
 * NoSuchFieldError, which is swallowed so the other entries still fill. Unfilled ordinals stay 0.
 */
package app.peltetix.components;

import com.zentatra.medace.constants.BookMarksType;

public abstract class BookMarksTypeOrdinalMap {
    public static final int[] $SwitchMap$com$manipal$medace$constants$BookMarksType;

    static {
        int[] map = new int[BookMarksType.values().length];
        try {
            map[BookMarksType.VIDEOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookMarksType.MODULES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookMarksType.FLASHCARDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookMarksType.NOTES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookMarksType.EBOOK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookMarksType.QBANKS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookMarksType.CUSTOM_TEST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$manipal$medace$constants$BookMarksType = map;
    }
}
