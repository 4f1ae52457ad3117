/*
 * Card kinds with fixed integer codes 1 to 3, exposed by getValue() rather than ordinal().
 */
package com.zentatra.medace.constants;

import androidx.annotation.Keep;

@Keep
public enum FlashWorkBookType {
    FLASH_CARD(1), WORKBOOK_CARD(2), WORKBOOK_IMAGE_CARD(3);

    private final int value;
    FlashWorkBookType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
