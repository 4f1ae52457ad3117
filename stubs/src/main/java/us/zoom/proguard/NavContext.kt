/*
 * Stands in for the meeting SDK's chat navigation (us.zoom.proguard, not served): NavContext with
 * its chat and message navigators, ZmNavContext and ZmNavigatorImpl. Without a chat back-end there
 * are no chat, thread, file or image screens to open, so those requests are ignored (false where
 * an answer is asked); links open in the browser.
 */
package us.zoom.proguard

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.model.ScheduleMeetingBean
import com.belrozo.videobox.view.mm.MMMessageItem
import com.belrozo.videobox.view.mm.MMZoomFile
import us.zoom.uicommon.activity.ZMActivity

/** Where a chat screen navigates to. */
interface NavContext {
    fun getChatNavigator(): ChatNavigator

    fun getMessageNavigator(): MessageNavigator

    /** Opens chats, threads and chat-level screens. */
    open class ChatNavigator {
        open fun openThread(activity: ZMActivity, fragment: Fragment, item: MMMessageItem) {}

        open fun showImageViewer(activity: Activity, sessionId: String?, messageGuid: String?, images: ArrayList<MMMessageItem>) {}

        open fun openWhiteboard(fragmentManager: FragmentManager?, item: MMMessageItem) {}

        open fun openWhiteboard(activity: Activity, item: MMMessageItem) {}

        open fun scheduleMeeting(fragment: Fragment, bean: ScheduleMeetingBean, source: Int) {}
    }

    /** Acts on messages and their files. */
    open class MessageNavigator {
        /** Opens a web link in the browser. */
        open fun openUrl(fragment: Fragment, url: String?): Boolean {
            if (url.isNullOrBlank()) return false
            ActivityUtils.openUrl(fragment.context, url)
            return true
        }

        open fun openExternalFile(item: MMMessageItem, context: Context?) {}

        open fun openWithApp(activity: Activity?, item: MMMessageItem) {}

        open fun saveImage(fragment: Fragment, item: MMMessageItem, fileIndex: Long) {}

        open fun previewFile(fragment: Fragment, item: MMMessageItem, file: MMZoomFile, items: List<MMMessageItem>) {}

        open fun shareFile(fragment: Fragment, item: MMMessageItem, fileIndex: Int) {}

        open fun openFileWithApp(activity: Activity?, item: MMMessageItem, fileIndex: Int) {}

        open fun deleteFile(activity: Activity?, item: MMMessageItem, fileIndex: Int) {}

        open fun checkVideoAvailable(activity: Activity, item: MMMessageItem): Boolean = false

        open fun checkFileAvailable(activity: Activity, item: MMMessageItem, inst: MessengerInstance): Boolean = false
    }
}

/** The app's navigation context; also the navigator handed to chat lists built outside a screen. */
class ZmNavContext private constructor() : NavContext, ZmNavigator {
    private val chatNavigator = NavContext.ChatNavigator()
    private val messageNavigator = NavContext.MessageNavigator()

    override fun getChatNavigator(): NavContext.ChatNavigator = chatNavigator

    override fun getMessageNavigator(): NavContext.MessageNavigator = messageNavigator

    override fun getMessengerInst(): MessengerInstance = ZmApplication.getInstance()

    override fun getChatOption(): ChatOption = ChatOptionImpl.getInstance()

    override fun getNavContext(): NavContext = this

    companion object {
        private val INSTANCE = ZmNavContext()

        @JvmStatic
        fun getInstance(): ZmNavContext = INSTANCE
    }
}

/** Hands out the app's navigator (see ZmNavContext). */
object ZmNavigatorImpl {
    @JvmStatic
    fun getInstance(): ZmNavigator = ZmNavContext.getInstance()
}
