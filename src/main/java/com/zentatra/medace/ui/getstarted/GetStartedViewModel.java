/*
 * Passes 0 to the BaseViewModel constructor and keeps the given Context in a public final field.
 */
package com.zentatra.medace.ui.getstarted;

import android.content.Context;

import app.ui.base.BaseViewModel;

public final class GetStartedViewModel extends BaseViewModel {

    public final Context context;

    public GetStartedViewModel(Context context) {
        super(0);
        this.context = context;
    }

}
