package com.zentatra.medace.tests

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.gson.JsonParser
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.shell
import com.zentatra.medace.dashboard.viewWithText
import com.zentatra.medace.login.postJson
import com.zentatra.medace.testing.AppHarness
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** A logged-in user on the MCQ test screens: the Tests tab, a running test, its dialogs, summary and review. */
class McqUser(val app: AppHarness) {
    val activity get() = app.controller!!.get()

    /** Logs in (with an active plan of [product] unless [plan] is false), starts the app and opens the Tests tab. */
    fun openTests(product: String = "TP", plan: Boolean = true, beforeStart: () -> Unit = {}) {
        DashboardUser.logIn(app, product, plan)
        beforeStart()
        app.launchToDashboard()
        app.shell().requireView().findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.testFragment
        await { app.server.requests().any { it.startsWith("GET learn/api/v1/course/test/") } }
        app.idle(500)
    }

    /** Taps the row of the test [title] in the test list (or of the question [title] in a summary). */
    fun tapRow(title: String) {
        var row: View = app.viewWithText(title) ?: throw AssertionError("no row $title; " + texts())
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        app.idle(300)
    }

    /** The fragment on top of the dashboard's graph (a dialog or sheet included). */
    fun screen(): androidx.fragment.app.Fragment =
        (app.shell().childFragmentManager.findFragmentById(R.id.nav_host_fragment_child) as androidx.navigation.fragment.NavHostFragment)
            .childFragmentManager.fragments.last()

    /** The current destination of the dashboard's graph. */
    fun destination(): Int? = app.childNav().currentDestination?.id

    /** Waits until the dashboard's graph shows [destination] with its view. */
    fun waitFor(destination: Int) {
        await { destination() == destination }
        app.idle(500)
    }

    /** Waits until the backend stand-in has served [request] ("METHOD path") [times] times. */
    fun awaitRequest(request: String, times: Int = 1) {
        await { app.server.requests().count { it == request } >= times }
        app.idle(300)
    }

    fun await(condition: () -> Boolean) {
        try {
            app.waitUntil(10_000, condition)
        } catch (e: IllegalStateException) {
            throw AssertionError("not reached; destination=" + destination()?.let { activity.resources.getResourceEntryName(it) } +
                " texts=" + texts() + " requests=" + app.server.requests(), e)
        }
    }

    /** A view of the dialog on top, else of the activity. */
    fun view(id: Int): View = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)
        ?: activity.findViewById(id) ?: throw AssertionError("no view " + activity.resources.getResourceEntryName(id))

    fun tap(id: Int) {
        view(id).performClick()
        app.idle(300)
    }

    /** Taps option [index] (0 = A) of the question on screen. */
    fun choose(index: Int) {
        val options = activity.findViewById<RecyclerView>(R.id.rv_options)!!
        await { options.findViewHolderForAdapterPosition(index) != null }
        options.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        app.idle(300)
    }

    /** Stroke colour of option [index] on screen (the correct and wrong markings). */
    fun optionStroke(index: Int): Int = activity.findViewById<RecyclerView>(R.id.rv_options)!!
        .findViewHolderForAdapterPosition(index)!!.itemView.findViewById<MaterialCardView>(R.id.mcq_option)!!.strokeColor

    fun color(res: Int) = activity.getColor(res)

    /** The visible texts of the dialog on top, then of the activity. */
    fun texts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is android.widget.TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        dialog?.let { walk(it) }
        walk(activity.window.decorView)
        return out
    }

    /** The user's own calls from another device: [answers] (question id to option index) saved and the test submitted. */
    fun submitElsewhere(seqId: String, answers: Map<String, Int>, token: String = app.prefs().getString("ACCESS_TOKEN", "")!!) {
        call(token, "learn/api/v1/mcq/start", """{"seq_id":"$seqId","block_id":"","mode":"TEST"}""")
        for ((question, option) in answers) call(
            token, "learn/api/v1/mcq/test/save",
            """{"answer":"choice_$option","course_id":"","is_guessed":false,"is_marked_view":false,"is_skip":false,"pblock_id":"$question"}"""
        )
        call(token, "learn/api/v1/mcq/test/submit", """{"seq_id":"$seqId","block_id":""}""")
    }

    /** Registers another user with a plan of [product] and returns their access token. */
    fun otherUser(phone: String, name: String, product: String = "TP"): String {
        app.server.addUser(phone, name, "$phone@example.com")
        app.server.grantSubscription(phone, product, 2, 30)
        postJson(app, "med-orch/api/v1/otp/generate", """{"username":"$phone"}""")
        val tokens = postJson(app, "med-orch/api/v1/otp/verify", """{"username":"$phone","otp":"${app.server.otpFor(phone)}"}""")
        return JsonParser.parseString(tokens).asJsonObject["access_token"].asString
    }

    fun call(token: String, path: String, body: String): String {
        val c = URL(app.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "JWT $token")
        c.outputStream.use { it.write(body.toByteArray()) }
        check(c.responseCode < 400) { "$path answered ${c.responseCode}: " + c.errorStream?.bufferedReader()?.readText() }
        return c.inputStream.bufferedReader().readText()
    }
}
