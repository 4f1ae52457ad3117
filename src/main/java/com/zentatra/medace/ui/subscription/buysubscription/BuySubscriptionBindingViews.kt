package com.zentatra.medace.ui.subscription.buysubscription

import android.view.View
import android.widget.TextView
import app.binding.ProgressBarBinding
import app.binding.SubscriptionPriceBinding

/*
 * Names BuySubscriptionFragment uses for the views of the add-on bars
 * (SubscriptionPriceBinding.bind) and the processing overlay.
 */

/** The "Add" / "Remove" button of an add-on bar. */
val SubscriptionPriceBinding.btnAddFor: View
    get() = actionView

/** The views shown only while the add-on is offered. */
val SubscriptionPriceBinding.subscriptionPriceBarGroup: View
    get() = firstView

/** The add-on's name. */
val SubscriptionPriceBinding.tvModule2Name: View
    get() = secondaryText

/** The add-on's price before discount (struck through). */
val SubscriptionPriceBinding.tvModule2OriginalPrice: TextView
    get() = originalPriceText

/** The add-on's price. */
val SubscriptionPriceBinding.tvModule2Price: View
    get() = extraText

/** The original price label of the bar. */
val SubscriptionPriceBinding.tvOriginalPrice: TextView
    get() = primaryText

/** The message of the processing overlay. */
val ProgressBarBinding.processingMessage: TextView
    get() = text!!
