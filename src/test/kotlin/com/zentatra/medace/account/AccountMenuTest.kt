/*
 * Robolectric tests of the account tab, opened through AppHarness helpers with a two-letter
 * argument and an optional plan flag. They open each entry to its navigation destination and back,
 * check the dialog and started intents for switching, rating and sharing, and make the profile
 * screen editable through its menu item. Labels are compared through string resources. Started
 * intents are taken one at a time from the activity's started list, in the order they were
 * started.
 */
package com.zentatra.medace.account

import android.content.Intent
import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.learn.tap
import com.zentatra.medace.learn.waitForScreen
import com.zentatra.medace.subjective.texts
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.editprofile.EditProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/** The account menu, the profile and its photo sheet, sharing the app and achievements. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AccountMenuTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * The texts are read again on every call, so they reflect the screen shown at that moment.
     */
    private fun texts() = AppHarness.visibleTexts(app.controller!!.get())

    /**
     * Resolves string resources through the harness's context, so expected labels match what the
     * app shows.
     */
    private fun text(id: Int) = app.context.getString(id)

    /** The intent a chooser offers. */
    @Suppress("DEPRECATION")
    private fun Intent.chosen(): Intent = getParcelableExtra(Intent.EXTRA_INTENT)!!

    @Test
    fun accountShowsTheUserAndPlanAndEachEntryOpensItsScreen() {
        // With a plan, the subscriptions entry is shown and achievements are not.
        app.openAccountTab("TP")
        assertTrue(texts().containsAll(listOf(DashboardUser.NAME, text(R.string.my_subscriptions))))
        assertFalse(text(R.string.my_achievements) in texts())
        listOf(
            R.string.my_subscriptions to R.id.subscriptionFragment,
            R.string.my_faculty to R.id.facultyListFragment,
            R.string.torvaLin to R.id.torvaLinFragment,
            R.string.share_the_app to R.id.appShareFragment,
            R.string.view_profile to R.id.editProfileFragment,
        ).forEach { (label, screen) ->
            app.openEntry(label, screen)
            // Each entry is opened from the account screen, so the test goes back there before the
            // next one.
            app.backToAccount()
        }
        app.tap(text(R.string.switch_to_basic_science))
        // Switching is expected to ask first through a dialog, and dismissing it keeps the test on
        // the account screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        app.tap(text(R.string.rate_the_app))
        // The rate entry is expected to start a view intent aimed at this app's package in the
        // store.
        val store = shadowOf(app.controller!!.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.zentatra.medace", store.dataString)
    }

    @Test
    fun profileTurnsEditableAndTheCameraOpensThePhotoChoices() {
        app.openAccountTab("TP")
        // openEntry returns the fragment now shown, and it is cast here to reach its binding.
        val profile = app.openEntry(R.string.view_profile, R.id.editProfileFragment) as EditProfileFragment
        assertEquals(text(R.string.profile), app.controller!!.get().getToolbar().title)
        // The name field starts out disabled.
        assertFalse(profile.binding.etName.isEnabled)
        // This menu item switches the profile to editing, which enables the field, shows the save
        // button and changes the title.
        shadowOf(app.controller!!.get()).clickMenuItem(R.id.menu_filter)
        // Idle lets the switch take effect before the checks.
        app.idle(300)
        assertTrue(profile.binding.etName.isEnabled)
        assertEquals(View.VISIBLE, profile.binding.btnSave.visibility)
        assertEquals(text(R.string.edit_profile), app.controller!!.get().getToolbar().title)
        profile.binding.ivCamera.performClick()
        // The camera button opens a bottom sheet destination whose dialog lists four choices in
        // this order.
        app.waitForScreen(R.id.editPhotoBottomSheetFragment)
        assertEquals(listOf(R.string.delete_photo, R.string.take_photo, R.string.choose_from_gallery, R.string.cancel).map(::text),
            texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun shareOffersWhatsAppEmailAndOtherWaysAndAchievementsShowTheirMessage() {
        app.openAccountTab("BS", plan = false)
        // Without a plan the subscriptions entry is hidden; basic science shows achievements.
        assertFalse(text(R.string.my_subscriptions) in texts())
        // Without achievements, the screen shows its empty message.
        app.openEntry(R.string.my_achievements, R.id.myAchievementsFragment)
        assertTrue(text(R.string.no_achievements_msg) in texts())
        app.backToAccount()

        app.openEntry(R.string.share_the_app, R.id.appShareFragment)
        // One shadow is kept so each tap's intent is read in turn from the same started list.
        val started = shadowOf(app.controller!!.get())
        app.tap(text(R.string.invite_via_whatsapp))
        val whatsApp = started.nextStartedActivity
        // The first invite is a send intent aimed straight at a messaging app's package, and its
        // text must contain this app's store link.
        assertEquals(Intent.ACTION_SEND to "com.whatsapp", whatsApp.action to whatsApp.`package`)
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=com.zentatra.medace"))
        app.tap(text(R.string.invite_via_email))
        // The email and other-way invites are wrapped in choosers, and chosen() takes out the
        // intent inside each one.
        assertEquals("mailto:", started.nextStartedActivity.chosen().dataString)
        app.tap(text(R.string.invite_other_way))
        assertEquals(Intent.ACTION_SEND, started.nextStartedActivity.chosen().action)
    }
}
