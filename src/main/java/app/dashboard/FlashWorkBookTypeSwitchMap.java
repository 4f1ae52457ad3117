/*
 * Static table from FlashWorkBookType ordinal to case numbers 1 to 3, filled once at class load.
 * For example, the slot at FLASH_CARD's ordinal holds 1, and any constant not listed stays 0.
 */
package app.dashboard;

import com.zentatra.medace.constants.FlashWorkBookType;

/**
 * Maps FlashWorkBookType ordinals to the case numbers
 * used when switching on workbook types
 */
public abstract class FlashWorkBookTypeSwitchMap {
    public static final int[] $SwitchMap$com$manipal$medace$constants$FlashWorkBookType;

    static {
        int[] switchMap = new int[FlashWorkBookType.values().length];
        // Each store has its own try, so a constant missing from the enum at run time leaves only
        // its slot at 0.
        try {
            switchMap[FlashWorkBookType.FLASH_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FlashWorkBookType.WORKBOOK_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FlashWorkBookType.WORKBOOK_IMAGE_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$manipal$medace$constants$FlashWorkBookType = switchMap;
    }
}
