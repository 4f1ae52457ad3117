package com.zentatra.medace.ui.notification;

import app.ui.base.BaseViewModel;

/**
 * Holds the latest notification response; the base constructor does the rest.
 */
public final class NotificationsViewModel extends BaseViewModel {

    /**
     * The latest notification response shown by the screen (null until one arrives).
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> notificationResponse =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    public NotificationsViewModel() {
        super(0);
    }
}
