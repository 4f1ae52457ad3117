package com.belrozo.annotate

import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.belrozo.conf.ConfScreen
import com.belrozo.videobox.confapp.ZmCloudDocMgr
import com.belrozo.videobox.conference.ui.ZmFoldableConfActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part for the whiteboard screens: a meeting screen opened as the SDK opens it, and a
 * cloud whiteboard shared in the meeting as the annotation engine shares it (its pages, users and
 * contacts are put in before it opens).
 */
class WhiteboardScreen {
    val conf = ConfScreen()
    val app get() = conf.app
    val doc = AnnoUIControllerMgr("doc-1", "Ward plan", 3, 1, "asha@example.com")
    lateinit var activity: ZmFoldableConfActivity

    fun open(): ZmFoldableConfActivity {
        conf.joinMeeting()
        activity = conf.open()
        ZmCloudDocMgr.getInstance().shareDocument(doc)
        app.idle(300)
        return activity
    }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    fun click(v: View) {
        v.performClick()
        app.idle(400)
    }

    fun dialog(tag: String): DialogFragment = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    fun texts(v: View): List<String> = conf.texts(v).filter { it.isNotBlank() }

    /** The texts of the rows' views with the id. */
    fun rows(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    fun latestPopup(): PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    fun stop() {
        ZmCloudDocMgr.getInstance().stopSharing()
        app.idle()
        conf.stop()
    }
}
