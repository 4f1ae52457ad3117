package com.zentatra.medace.app.ui.base

/**
 * The process-wide "initialized" flag of the app's base fragment (app.ui.base.BaseFragment).
 */
object BaseFragment {
    var initialized: Boolean
        get() = app.ui.base.BaseFragment.isInitialized()
        set(value) = app.ui.base.BaseFragment.setInitialized(value)
}
