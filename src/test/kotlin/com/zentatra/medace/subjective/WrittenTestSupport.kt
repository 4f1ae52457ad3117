package com.zentatra.medace.subjective

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.shell
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** A user of [product] logs in, starts the app and opens the Tests tab of the bottom bar. */
fun AppHarness.openTestsTab(product: String): MainActivity {
    DashboardUser.logIn(this, product)
    val activity = launchToDashboard()
    activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.testFragment
    idle(300)
    return activity
}

/** A TP user starts the "Upper limb weekly test" from the Tests tab and moves on to question [number]. */
fun AppHarness.openQuestion(number: Int) {
    val mcq = com.zentatra.medace.tests.McqUser(this)
    mcq.openTests()
    mcq.tapRow("Upper limb weekly test")
    mcq.waitFor(R.id.pelviRenFragment)
    mcq.awaitRequest("POST learn/api/v1/mcq/review/list")
    repeat(number - 1) { mcq.tap(R.id.btnNext) }
    mcq.await { mcq.texts().contains("$number/6") }
}

/** The texts of the shown text views under [root], in screen order. */
fun texts(root: View): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

/** Taps the row of [list] that shows [text], once it is there. */
fun AppHarness.tapRow(list: RecyclerView, text: String) {
    fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.contains(text) } }
    waitUntil { row() != null }
    row()!!.performClick()
    idle(300)
}

/** The screens and dialogs of the dashboard's child host, the one on top last. */
fun AppHarness.childFragments(): List<Fragment> =
    (shell().childFragmentManager.findFragmentById(R.id.nav_host_fragment_child) as NavHostFragment).childFragmentManager.fragments

/** The child screen or dialog of type [T], once it is on top and shown. */
inline fun <reified T : Fragment> AppHarness.onTop(): T {
    waitUntil { childFragments().lastOrNull().let { it is T && it.view != null && (it !is DialogFragment || it.dialog?.isShowing == true) } }
    idle(200)
    return childFragments().last() as T
}

/** The texts of a shown dialog fragment. */
fun DialogFragment.shownTexts(): List<String> = texts(dialog!!.window!!.decorView)

/**
 * The camera app: takes the capture intent the app started, writes [bytes] where the FileProvider
 * uri [uri] it was handed points (filesDir/upload), and reports the photo as taken.
 */
fun AppHarness.takePhoto(uri: Uri, bytes: ByteArray) {
    val activity = controller!!.get()
    val started = shadowOf(activity).nextStartedActivityForResult
    check(started.intent.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE) { "started ${started.intent}" }
    File(File(activity.filesDir, "upload").apply { mkdirs() }, uri.lastPathSegment!!).writeBytes(bytes)
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
    idle(300)
}

/** The document picker: takes the intent the app started and hands back [picked]. */
fun AppHarness.pickDocument(picked: Uri) {
    val activity = controller!!.get()
    val started = shadowOf(activity).nextStartedActivityForResult
    check(started.intent.action == Intent.ACTION_OPEN_DOCUMENT) { "started ${started.intent}" }
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
    idle(300)
}

/** A JSON POST to the backend stand-in as the logged-in user (the same account on another device). */
fun AppHarness.postAsUser(path: String, body: String, product: String): String {
    val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    c.setRequestProperty("Authorization", "JWT " + prefs().getString("ACCESS_TOKEN", ""))
    c.setRequestProperty("prodcode", product)
    c.outputStream.use { it.write(body.toByteArray()) }
    return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
}
