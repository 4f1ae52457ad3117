package app.dashboard

import android.view.View
import app.binding.ItemMultiBinding

/*
 * Names the test-prep home uses for the subscription-expired alert (bound with
 * ItemMultiBinding.bindSubscription).
 */

/** The alert card itself, shown in place of the card list when the plan has expired. */
val ItemMultiBinding.parent: View
    get() = root

/** The alert's "Subscribe now" button. */
val ItemMultiBinding.button: View
    get() = tertiaryView
