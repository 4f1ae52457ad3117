/*
 * Adds nothing to BaseViewModel; it only passes 0 to the base constructor.
 */
package com.zentatra.medace.ui.topic;

import app.ui.base.BaseViewModel;

public final class TopicListViewModel extends BaseViewModel {
    public TopicListViewModel() {
        super(0);
    }


}
