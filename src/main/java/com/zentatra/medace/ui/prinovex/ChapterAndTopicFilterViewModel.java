/*
 * Holds a LiveData of chapter lists that starts with no value until a caller sets one. It passes 0
 * to the base constructor.
 */
package com.zentatra.medace.ui.prinovex;

import com.zentatra.medace.api.subjectDetails.Chapters;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import app.ui.base.BaseViewModel;

public final class ChapterAndTopicFilterViewModel extends BaseViewModel {
    public final MutableLiveData<List<Chapters>> filterState;

    public ChapterAndTopicFilterViewModel() {
        super(0);
        this.filterState = new MutableLiveData<>();
    }
}
