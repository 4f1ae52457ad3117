package com.zentatra.medace.ui.notification;

import app.ui.base.BaseViewModel;

/**
 * Carries no state of its own; only the base constructor runs.
 */
public final class NotificationsViewModel extends BaseViewModel {

    public NotificationsViewModel() {
        super(0);
    }
}
