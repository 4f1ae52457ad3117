package com.zentatra.medace.video

import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.android.exoplayer2.ExoPlayer
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.viewWithText
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.downloadvideo.VideoDownloadBottomSheetFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** The basic-science video the dissection card "Axilla dissection" plays, as the video platform knows it. */
const val AXILLA = "6300301"

/** A basic-science user with a plan on an unmetered Wi-Fi network (the app allows downloads only there). */
fun AppHarness.startOnWifi(): com.zentatra.medace.ui.MainActivity {
    DashboardUser.logIn(this, "BS")
    useWifi()
    return launchToDashboard()
}

/** The device is on an unmetered Wi-Fi network. */
fun AppHarness.useWifi() {
    val cm = context.getSystemService(ConnectivityManager::class.java)!!
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
}

/** Taps the home card with this title (or any shown text's clickable parent). */
fun AppHarness.tap(text: String) {
    var v: View? = viewWithText(text) ?: error("no \"$text\" on screen")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
}

/** Opens the home's "Axilla dissection" card and waits until the player asked the catalog for its video. */
fun AppHarness.openAxilla(): BrightcoveExoPlayerVideoView {
    tap("Axilla dissection")
    waitUntil { childNav().currentDestination?.id == R.id.DissectionVideoDetailsFragment }
    waitUntil { server.requests().any { it.endsWith("videos/$AXILLA") } }
    idle(300)
    return player(R.id.dissection_video)
}

/** The video view of the MedAceVideoPlayer with this id. */
fun AppHarness.player(id: Int): BrightcoveExoPlayerVideoView {
    waitUntil { controller!!.get().findViewById<View>(id) != null }
    return controller!!.get().findViewById<View>(id)!!.findViewById(R.id.brightcove_video_view)!!
}

val BrightcoveExoPlayerVideoView.exo: ExoPlayer get() = playback.player!!

fun BrightcoveExoPlayerVideoView.uri(): String = exo.currentMediaItem?.localConfiguration?.uri.toString()

/** From the dissection screen or a topic's player: the download sheet, the quality with this label, Download. */
fun AppHarness.download(quality: String) {
    val sheet = openDownloadSheet()
    val rows = sheet.findViewById<RecyclerView>(R.id.rv_bitrate_list)!!
    fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { quality in texts(it) }
    waitUntil { row() != null }
    row()!!.performClick()
    sheet.findViewById<View>(R.id.btn_download)!!.performClick()
    idle(300)
}

/** From the dissection screen or a topic's player: the download sheet, once its qualities are listed with their sizes. */
fun AppHarness.openDownloadSheet(): View {
    val activity = controller!!.get()
    activity.findViewById<View>(R.id.iv_video_download)!!.performClick()
    waitUntil { childNav().currentDestination?.id == R.id.videoDownloadBottomSheetFragment }
    val sheet = fragments(activity.supportFragmentManager).filterIsInstance<VideoDownloadBottomSheetFragment>().first().requireView()
    waitUntil { sheet.findViewById<View>(R.id.btn_download)!!.isShown }
    return sheet
}

fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The shown texts under a view, in screen order. */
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

/** The downloaded file of a video in the app's storage. */
fun AppHarness.offlineFile(videoId: String) = File(context.filesDir, "brightcove_offline/$videoId.mp4")

/** Rows of the Room table offline_videos: videoId, downloadStatus, userId. */
fun AppHarness.offlineRows(): List<List<String>> {
    val path = context.getDatabasePath("med_ace_PROD.db")
    if (!path.exists()) return emptyList()
    SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery("SELECT videoId, downloadStatus, userId FROM offline_videos", null).use { c ->
            val out = ArrayList<List<String>>()
            while (c.moveToNext()) out.add(listOf(c.getString(0), c.getString(1), c.getString(2)))
            return out
        }
    }
}

/** From the dissection screen: back home, the My Library tab, its video downloads entry; the list once filled. */
fun AppHarness.openDownloads(): RecyclerView {
    val activity = controller!!.get()
    activity.onBackPressedDispatcher.onBackPressed()
    waitUntil { childNav().currentDestination?.id == R.id.basicScienceDashboardFragment }
    activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.pelteTixFragment
    waitUntil { activity.findViewById<View>(R.id.item_videos_downloads)?.isShown == true }
    activity.findViewById<View>(R.id.item_videos_downloads)!!.performClick()
    waitUntil { childNav().currentDestination?.id == R.id.videoDownloadsFragment }
    waitUntil { activity.findViewById<RecyclerView>(R.id.rv_download_list)?.adapter != null }
    val list = activity.findViewById<RecyclerView>(R.id.rv_download_list)!!
    waitUntil { list.adapter!!.itemCount > 0 || activity.findViewById<View>(R.id.layout_no_data_found)!!.isShown }
    idle(300)
    return list
}
