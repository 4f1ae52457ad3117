/*
 * Keeps a live list of flash cards and an index into it, and getCurrentCard returns the card at
 * that index.
 */
package com.zentatra.medace.ui.checkyourmemory.flashcard;

import androidx.lifecycle.MutableLiveData;
import java.util.List;

import app.ui.base.BaseViewModel;

import app.flashcard.FlashCard;

public final class FlashCardViewModel extends BaseViewModel {
    public final MutableLiveData<List<FlashCard>> flashCards = new MutableLiveData<>();
    public int currentIndex = 0;

    public FlashCardViewModel() {
        super(0);
    }

    public final FlashCard getCurrentCard() {
        List<FlashCard> value = this.flashCards.getValue();
        // Returns null only when no list has been set. An index outside the list makes get throw,
        // so callers must keep currentIndex in range; for example, index 3 on a three-card list
        // fails.
        return value != null ? value.get(this.currentIndex) : null;
    }
}
