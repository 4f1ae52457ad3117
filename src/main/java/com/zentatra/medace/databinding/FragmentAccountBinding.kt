/*
 * Keeps the account screen's views and included layouts as read-only properties. The companion's
 * inflate and bind only forward to AccountBindingInflater.Instance, so lookup and error handling
 * live there. The properties after the constructor are getters over constructor values and hold no
 * state of their own; each always returns the same object as its source.
 */
package com.zentatra.medace.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.account.coroutines.AccountBindingInflater
import app.binding.NotificationSettingsBinding
import app.binding.SharedViewBinding
import app.binding.SharedViewBinding2
import com.google.android.material.imageview.ShapeableImageView

/**
 * Binding of R.layout.fragment_account, built by AccountBindingInflater. The include* names,
 * btnLogout and txProfileName are the names AccountFragment uses for the same parts.
 */
class FragmentAccountBinding(
    val rootView: ScrollView,
    val clLogout: ConstraintLayout,
    val cvFaculty: SharedViewBinding2,
    val cvMyAchievement: SharedViewBinding2,
    val cvMySubscriptions: SharedViewBinding2,
    val policiesSettings: NotificationSettingsBinding,
    val cvRateUs: SharedViewBinding2,
    val cvShareTheApp: SharedViewBinding2,
    val cvTorvaLin: SharedViewBinding2,
    val uiDarkModeButton: SharedViewBinding,
    val notificationSettings: NotificationSettingsBinding,
    val cvUISwitcher: SharedViewBinding2,
    val ivUserPic: ShapeableImageView,
    val lineDivider: View,
    val lineDivider1: View,
    val lineDivider2: View,
    val lineDivider3: View,
    val tvDeleteAccount: TextView,
    val tvUserName: TextView,
    val tvVersion: TextView,
    val tvViewProfile: TextView
) : ViewBinding {

    /**
     * Computed on each read, not stored, so it always returns the same object as clLogout.
     */
    val btnLogout: ConstraintLayout get() = clLogout
    val txProfileName: TextView get() = tvUserName
    val includeMyFaculty: SharedViewBinding2 get() = cvFaculty
    val includeMyAchievements: SharedViewBinding2 get() = cvMyAchievement
    val includeMySubscriptions: SharedViewBinding2 get() = cvMySubscriptions
    val includeTorvaLin: SharedViewBinding2 get() = cvTorvaLin
    val includeShareApp: SharedViewBinding2 get() = cvShareTheApp
    val includeRateApp: SharedViewBinding2 get() = cvRateUs
    val includeUiSwitcher: SharedViewBinding2 get() = cvUISwitcher
    /**
     * Unlike the other include getters, this one is typed SharedViewBinding, matching
     * uiDarkModeButton.
     */
    val includeDarkMode: SharedViewBinding get() = uiDarkModeButton
    /**
     * Both policy getters share the NotificationSettingsBinding type but map to different
     * includes: policiesSettings here and notificationSettings below.
     */
    val includePolicies: NotificationSettingsBinding get() = policiesSettings
    val includeNotificationPolicies: NotificationSettingsBinding get() = notificationSettings

    /**
     * Returns the ScrollView as a plain View, the type ViewBinding declares.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java callers write FragmentAccountBinding.inflate without the Companion
         * qualifier.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAccountBinding =
            AccountBindingInflater.Instance.invoke(inflater, parent, attachToParent)

        @JvmStatic
        fun bind(rootView: View): FragmentAccountBinding = AccountBindingInflater.Instance.bind(rootView)
    }
}
