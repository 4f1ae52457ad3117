package com.zentatra.medace.ui.checkyourmemory.flashcard;

import androidx.lifecycle.a1_2;

import java.util.List;

import app.ui.base.BaseViewModel;

import app.flashcard.FlashCard;

public final class FlashCardViewModel extends BaseViewModel {
    public final a1_2 flashCards = new a1_2();
    public int currentIndex = 0;

    public FlashCardViewModel() {
        super(0);
    }

    /**
     * Returns null with no list. currentIndex must be within bounds, so three cards allow 0 to 2.
     */
    public final FlashCard getCurrentCard() {
        List value = (List) this.flashCards.getValue();
        return value != null ? (FlashCard) value.get(this.currentIndex) : null;
    }
}
