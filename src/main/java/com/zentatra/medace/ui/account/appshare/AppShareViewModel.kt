/*
 * Holds only the injected preference store, from which the share screen reads the profile name.
 */
package com.zentatra.medace.ui.account.appshare

import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import api2.PreferenceStore

@HiltViewModel
class AppShareViewModel @Inject constructor(
    val prefsUtils: PreferenceStore
): BaseViewModel()
