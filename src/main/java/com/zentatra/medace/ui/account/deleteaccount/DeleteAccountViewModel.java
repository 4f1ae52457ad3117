/*
 * Adds nothing to BaseViewModel beyond passing zero to its constructor.
 */
package com.zentatra.medace.ui.account.deleteaccount;

import app.ui.base.BaseViewModel;

public final class DeleteAccountViewModel extends BaseViewModel {
    public DeleteAccountViewModel() {
        super(0);
    }
}
