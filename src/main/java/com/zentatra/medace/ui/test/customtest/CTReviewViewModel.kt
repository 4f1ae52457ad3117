/*
 * Exposes the injected preference store so CTReviewFragment can pick labels by product mode.
 */
package com.zentatra.medace.ui.test.customtest

import api2.PreferenceStore
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CTReviewViewModel @Inject constructor(
    val prefsUtils: PreferenceStore
) : BaseViewModel()
