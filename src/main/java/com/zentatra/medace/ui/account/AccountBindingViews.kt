package com.zentatra.medace.ui.account

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import app.binding.NotificationSettingsBinding
import app.binding.SharedViewBinding
import app.binding.SharedViewBinding2

/*
 * The names AccountFragment gives to the views of the account screen's shared item bindings.
 */

/** A menu card (bound with SharedViewBinding2.bindSwitcher): the card itself. */
val SharedViewBinding2.cvUISwitcher: CardView
    get() = container as CardView

/** A menu card's icon. */
val SharedViewBinding2.imgSymbol: ImageView
    get() = primaryView as ImageView

/** A menu card's title. */
val SharedViewBinding2.name: TextView
    get() = tertiaryView as TextView

/** The dark-mode card's switch. */
val SharedViewBinding.switchNightMode: SwitchCompat
    get() = innerLayout as SwitchCompat

/** The settings card's header. */
val NotificationSettingsBinding.cvNotificationPolicies: CardView
    get() = cardView

val NotificationSettingsBinding.txAllPolicies: View
    get() = cardView

val NotificationSettingsBinding.txPolicies: TextView
    get() = switcherText

val NotificationSettingsBinding.txIcon: ImageView
    get() = switchIcon

val NotificationSettingsBinding.clPrivacy: TextView
    get() = privacyPolicyText

val NotificationSettingsBinding.clTermsAndCondition: TextView
    get() = termsText

val NotificationSettingsBinding.clRefundPolicy: TextView
    get() = cancellationText

val NotificationSettingsBinding.clDeleteMyAccount: TextView
    get() = failedTransactionText

/** A product row of the switcher (bound with ItemSubjectBinding.bindSubject): its check/arrow. */
val app.binding.ItemSubjectBinding.ivTPSelection: ImageView
    get() = iconView

/** The "Currently" label of a product row. */
val app.binding.ItemSubjectBinding.tvCurrently: TextView
    get() = subtitleView

/** The product name of a product row. */
val app.binding.ItemSubjectBinding.txProductId: TextView
    get() = titleView

/** The product logo of a product row. */
val app.binding.ItemSubjectBinding.imgProductIcon: ImageView
    get() = accentView as ImageView
