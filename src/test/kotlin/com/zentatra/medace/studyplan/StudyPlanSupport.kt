package com.zentatra.medace.studyplan

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.gson.JsonParser
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.shell
import com.zentatra.medace.dashboard.viewWithText
import com.zentatra.medace.login.postJson
import com.zentatra.medace.testing.AppHarness

/** Study plans the logged-in user (DashboardUser) made before the app starts, on another device. */
object StudyPlanUser {
    /**
     * An active plan of TP subject [courseId] (all chapters, MUST, [hours] a day) made [daysAgo] days ago:
     * the server's clock goes back, the plan is made from that day on, and the clock comes back to today.
     * Returns the plan's id.
     */
    fun activePlan(app: AppHarness, courseId: String, daysAgo: Int = 0, hours: Int = 10): String {
        val token = app.prefs().getString("ACCESS_TOKEN", null)
        app.server.advanceClock(-daysAgo * 86_400L)
        try {
            postJson(app, "learn/api/v1/studyplan/addsubjects", """{"course_ids":["$courseId"]}""", token)
            val draft = postJson(app, "learn/api/v1/studyplan/draft",
                """{"course_id":"$courseId","chapters":["ALL"],"cats":["MUST"],"study_hrs":$hours}""", token)
            val id = JsonParser.parseString(draft).asJsonObject["studyplan"].asJsonObject["_id"].asString
            postJson(app, "learn/api/v1/studyplan/activate/$id", "{}", token)
            return id
        } finally {
            app.server.advanceClock(daysAgo * 86_400L)
        }
    }

    /** A subject added to plan, not yet planned (a draft plan). */
    fun draft(app: AppHarness, courseId: String) {
        postJson(app, "learn/api/v1/studyplan/addsubjects", """{"course_ids":["$courseId"]}""", app.prefs().getString("ACCESS_TOKEN", null))
    }
}

/** The study-planner card of the test-prep home (its title's row). */
fun AppHarness.plannerCard(): View = viewWithText(context.getString(R.string.studyplan_planner))!!.parent as View

/** Taps the shown view with [text] (or the nearest parent that takes taps) and lets the app settle. */
fun AppHarness.tap(text: String) {
    var v: View = viewWithText(text) ?: sheetView().let { s -> allViews(s).first { it is TextView && it.text.toString() == text } }
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    v.performClick()
    idle(500)
}

/** The study-planner menu from the home card's menu icon, then one of its options. */
fun AppHarness.openPlannerMenu(option: Int) {
    plannerCard().findViewById<View>(R.id.iv_study_plan_more)!!.performClick()
    idle(300)
    tap(context.getString(option))
}

/** The toolbar's up arrow, as the user taps it. */
fun AppHarness.up() {
    val toolbar = controller!!.get().getToolbar()
    (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
        .first { it is ImageButton && it.drawable === toolbar.navigationIcon }.performClick()
    idle(500)
}

/** The content of the bottom sheet on top of the dashboard's screens. */
fun AppHarness.sheetView(): View =
    ((shell().childFragmentManager.findFragmentById(R.id.nav_host_fragment_child) as NavHostFragment)
        .childFragmentManager.fragments.last() as DialogFragment).dialog!!.window!!.decorView

fun allViews(root: View): List<View> {
    val out = ArrayList<View>()
    fun walk(v: View) {
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

/** The open date picker; [daysAhead] (0 today, -1 yesterday) is tapped in its calendar. */
fun AppHarness.tapDay(daysAhead: Int): MaterialDatePicker<*> {
    val picker = controller!!.get().supportFragmentManager.findFragmentByTag("DATE_PICKER_TAG") as MaterialDatePicker<*>
    val day = MaterialDatePicker.todayInUtcMilliseconds() + daysAhead * 86_400_000L
    fun grid() = allViews(picker.dialog!!.window!!.decorView).filterIsInstance<GridView>()
        .firstOrNull { g -> (0 until g.adapter.count).any { g.adapter.getItem(it) == day } }
    // The calendar opens on this month; a day of another month is reached with its arrows.
    val arrow = if (daysAhead < 0) com.google.android.material.R.id.month_navigation_previous else com.google.android.material.R.id.month_navigation_next
    if (grid() == null) picker.dialog!!.findViewById<View>(arrow)!!.performClick().also { idle(300) }
    val g = grid()!!
    val pos = (0 until g.adapter.count).first { g.adapter.getItem(it) == day }
    g.performItemClick(g.getChildAt(pos - g.firstVisiblePosition), pos, g.adapter.getItemId(pos))
    idle(200)
    return picker
}

/**
 * Picks [daysAhead] in the open date picker and confirms it. A time picker that follows is only
 * created, not laid out: Robolectric takes tens of seconds to lay out its AM/PM buttons' shapes.
 */
fun AppHarness.pickDay(daysAhead: Int) {
    tapDay(daysAhead).dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
    controller!!.get().supportFragmentManager.executePendingTransactions()
}

/** Types [hour]:[minute] into the open time picker (its keyboard mode) and confirms it. */
fun AppHarness.pickTime(hour: Int, minute: Int) {
    val fragments = controller!!.get().supportFragmentManager
    val dialog = (fragments.findFragmentByTag("TIME_PICKER_TAG") as MaterialTimePicker).dialog!!
    dialog.findViewById<View>(com.google.android.material.R.id.material_timepicker_mode_button)!!.performClick()
    fun field(id: Int) = allViews(dialog.findViewById<View>(id)!!).filterIsInstance<EditText>().first()
    field(com.google.android.material.R.id.material_hour_text_input).setText(hour.toString())
    field(com.google.android.material.R.id.material_minute_text_input).setText(minute.toString())
    dialog.findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
    fragments.executePendingTransactions()
}
