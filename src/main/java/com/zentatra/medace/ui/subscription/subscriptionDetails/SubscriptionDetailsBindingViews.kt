package com.zentatra.medace.ui.subscription.subscriptionDetails

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FurtherAssistanceBinding
import app.binding.SubscriptionPriceBinding

/*
 * Names SubscriptionDetailsFragment uses for the views of the plan card (the SubscriptionPriceBinding
 * built from the learning_plans include) and of the support card.
 */

val SubscriptionPriceBinding.btnBuyNow: View
    get() = actionView

val SubscriptionPriceBinding.rvPackageDetails: RecyclerView
    get() = extraText as RecyclerView

val SubscriptionPriceBinding.rvTargetStudents: RecyclerView
    get() = dividerBottom as RecyclerView

val SubscriptionPriceBinding.tvPlanLabel: TextView
    get() = secondaryText as TextView

val SubscriptionPriceBinding.tvStrikePrice: TextView
    get() = addOnPriceText

val SubscriptionPriceBinding.tvPrice: TextView
    get() = originalPriceText

val FurtherAssistanceBinding.tvChat: TextView
    get() = chatText

val FurtherAssistanceBinding.tvMailId: TextView
    get() = mailIdText
