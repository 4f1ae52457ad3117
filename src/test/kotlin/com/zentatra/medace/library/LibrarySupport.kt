package com.zentatra.medace.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.testing.AppHarness
import java.net.HttpURLConnection
import java.net.URL

/** Bookmarks an item as the logged-in user from another device (POST med-orch/api/v1/bookmarks). */
fun AppHarness.bookmark(body: String): String {
    val c = URL(server.baseUrl() + "med-orch/api/v1/bookmarks").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    c.setRequestProperty("Authorization", "JWT " + prefs().getString("ACCESS_TOKEN", ""))
    c.outputStream.use { it.write(body.toByteArray()) }
    check(c.responseCode == 200) { "bookmark answered ${c.responseCode}" }
    return c.inputStream.bufferedReader().readText()
}

/** Taps the bottom-bar item [id] and waits until its screen is shown. */
fun AppHarness.openTab(id: Int) {
    controller!!.get().findViewById<BottomNavigationView>(com.zentatra.medace.R.id.nav_view)!!.selectedItemId = id
    waitUntil { childNav().currentDestination?.id == id }
    idle(300)
}

/** Waits until the child graph shows [destination]. */
fun AppHarness.waitForScreen(destination: Int) {
    try {
        waitUntil { childNav().currentDestination?.id == destination }
    } catch (e: IllegalStateException) {
        val a = controller!!.get()
        throw AssertionError("at " + a.resources.getResourceEntryName(childNav().currentDestination!!.id) +
            " texts " + AppHarness.visibleTexts(a) + " requests " + server.requests().takeLast(6))
    }
    idle(300)
}

/** The row of the shown list [listId] whose texts include [text] (waiting for it), clicked. */
fun AppHarness.tapRow(listId: Int, text: String, childId: Int = 0) {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    val list = (dialog?.findViewById(listId) ?: controller!!.get().findViewById<RecyclerView>(listId))!!
    fun row(): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { texts(it).contains(text) }
    waitUntil(5_000) { row() != null }
    val r = row()!!
    (if (childId == 0) r else r.findViewById(childId)!!).performClick()
    idle(300)
}

/** The texts of a view and its children. */
fun texts(v: View): List<String> = when (v) {
    is android.widget.TextView -> listOf(v.text.toString())
    is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}
