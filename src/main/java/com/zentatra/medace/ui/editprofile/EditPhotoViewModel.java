/*
 * Holds the Context passed to its constructor in a public field and adds no other behaviour.
 */
package com.zentatra.medace.ui.editprofile;

import android.content.Context;

import app.ui.base.BaseViewModel;

public final class EditPhotoViewModel extends BaseViewModel {
    public final Context context;

    public EditPhotoViewModel(Context context) {
        super(0);
        this.context = context;
    }
}
