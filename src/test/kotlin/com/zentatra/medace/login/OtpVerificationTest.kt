/*
 * Checks what a successful or a failed OTP check leaves behind: the stored tokens and profile, the
 * requests the app made, its local database rows and the screen it lands on. Each test starts with
 * a fresh harness and one registered user. The login test seeds the app's database through Room
 * before logging in, then reads it back through a plain read-only SQLite connection on the same
 * file. Whether a subscription was granted before logging in decides which destination flow.logIn
 * returns.
 */
package com.zentatra.medace.login

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.room.Room
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.zentatra.medace.R
import com.zentatra.medace.data.room.MedAceDatabase
import com.zentatra.medace.data.room.entities.OfflineVideo
import com.zentatra.medace.testing.AppHarness
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** OTP verification, session set-up and the route after login. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class OtpVerificationTest {
    private lateinit var app: AppHarness
    private lateinit var flow: LoginFlow

    @Before
    fun setUp() {
        app = AppHarness()
        flow = LoginFlow(app)
        app.server.addUser(PHONE, "Asha Rao", "asha@example.com")
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Builds a downloaded video row that differs only in id and owner, so tests can tell one
     * user's rows from another's.
     */
    private fun video(id: String, user: String) =
        OfflineVideo(id, "TP", "DOWNLOADED", "Anatomy", "Limbs", "Hand", "Video $id", "", "", user)

    /**
     * Opens a separate read-only connection on each call and returns the first column of every row
     * as text. The cursor starts before the first row, hence moveToNext before each read. use
     * closes both the cursor and the database even when the query throws.
     */
    private fun rows(sql: String): List<String> {
        val db = SQLiteDatabase.openDatabase(
            app.context.getDatabasePath("med_ace_PROD.db").path, null, SQLiteDatabase.OPEN_READONLY
        )
        return db.use { d -> d.rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } } }
    }

    @Test
    fun loginWithoutPlanSetsUpSessionAndOpensSubscriptionLanding() {
        // Downloads left on this device: one of this user, one of another user.
        val db = Room.databaseBuilder(app.context, MedAceDatabase::class.java, "med_ace_PROD.db").openHelperFactory(FrameworkSQLiteOpenHelperFactory()).build()
        runBlocking {
            db.offlineDao().insertOfflineVideo(video("v-own", PHONE))
            db.offlineDao().insertOfflineVideo(video("v-other", "9000000001"))
        }
        // Closed before logging in so that the app opens the database itself.
        db.close()

        // No plan was granted in this test, so login ends on the subscription landing.
        assertEquals(R.id.getStartedWithSubscriptionFragment, flow.logIn())
        val prefs = app.prefs()
        assertTrue(prefs.getString("ACCESS_TOKEN", "")!!.isNotEmpty())
        assertTrue(prefs.getString("REFRESH_TOKEN", "")!!.isNotEmpty())
        assertTrue(prefs.getBoolean("IS_LOGGED_USER"))
        assertEquals("Asha Rao", prefs.getString("PROFILE_NAME", ""))
        for (path in listOf("otp/verify", "user/profile", "user/device/register", "oauth2/login", "subs/get"))
            // The failure message lists every request the server saw, to show what was sent
            // instead.
            assertTrue(path + " in " + app.server.requests(), flow.served(path))
        // The looper's clock stands still here: the staff list is fetched and stored by a LiveData that
        // the app lets run on for 5 s of that clock after the sheet that observed it has closed.
        flow.await(stepMillis = 0) { rows("SELECT videoId FROM offline_videos") == listOf("v-own") }
        flow.await(stepMillis = 0) { rows("SELECT userid FROM test_prep_users").isNotEmpty() }
    }

    @Test
    fun loginWithTestPrepPlanOpensDashboard() {
        app.server.grantSubscription(PHONE, "TP", 2, 30)
        // With a TP plan granted beforehand, the same login lands on the dashboard instead.
        assertEquals(R.id.parentDashboardFragment, flow.logIn())
        assertEquals("TP", app.prefs().getString("PRODUCT_CHOOSEN", ""))
    }

    @Test
    fun wrongOtpShowsErrorAndStays(): Unit = with(flow) {
        val otpSheet = requestOtp()
        enterOtp(otpSheet, "000000")
        val error = otpSheet.find<TextView>(R.id.tvOtpError)
        // The error view appears only after the failed request returns, so it is polled rather
        // than read at once.
        flow.await { error.visibility == View.VISIBLE }
        assertEquals(app.context.getString(R.string.something_went_wrong), error.text.toString())
        assertEquals(R.id.otpBottomSheetFragment, currentDestination())
        assertFalse(app.prefs().getBoolean("IS_LOGGED_USER"))
    }
}
