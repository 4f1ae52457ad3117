/*
 * Stands in for the meeting SDK's message menu pieces (us.zoom.proguard, not served): MsgMenuItem
 * with MsgOpMenuItem (an operation on a message) and AddonMenuItem (an action of the chat app
 * that sent it), MenuProvider, MsgMenuHost with its MsgMenuContext, MsgOpMenuProvider and
 * AddonMenuProvider with their factories. A provider adds the entries that fit the message the
 * host's menu is for.
 */
package us.zoom.proguard

import android.content.Context
import com.belrozo.videobox.view.mm.MMMessageItem
import us.zoom.videomeetings.R

/** An entry of a message's menu: its label and the action the screen runs. */
open class MsgMenuItem(val label: String, val action: Int)

/** An operation on a message (copy, reply in thread, star, delete). */
class MsgOpMenuItem(label: String, action: Int) : MsgMenuItem(label, action) {
    companion object {
        const val ACTION_COPY = 1
        const val ACTION_REPLY = 2
        const val ACTION_STAR = 3
        const val ACTION_UNSTAR = 4
        const val ACTION_DELETE = 5
    }
}

/** An action of the chat app that sent a message. */
class AddonMenuItem(label: String, action: Int, val appId: String?) : MsgMenuItem(label, action) {
    companion object {
        const val ACTION_OPEN_APP = 100
    }
}

/** Where a menu is shown: its context, the message and the messenger. */
class MsgMenuContext(val context: Context, val message: MMMessageItem, val inst: MessengerInstance)

/** The screen a message menu belongs to. */
interface MsgMenuHost {
    fun getMenuContext(): MsgMenuContext?
}

/** Adds its entries for the menu's message to the list. */
interface MenuProvider<T : MsgMenuItem> {
    fun resolveMenus(list: ArrayList<T>, menuContext: MsgMenuContext)
}

/** The message operations a message's menu offers. */
open class MsgOpMenuProvider(protected val param: Param) : MenuProvider<MsgOpMenuItem> {
    /** What the menu is asked for: the message, and whether replying in a thread is on. */
    open class Param(val message: MMMessageItem, val threadEnabled: Boolean = false)

    override fun resolveMenus(list: ArrayList<MsgOpMenuItem>, menuContext: MsgMenuContext) {
        val message = menuContext.message
        val context = menuContext.context
        if (!message.message.isNullOrEmpty()) {
            list.add(MsgOpMenuItem(context.getString(R.string.zm_mm_lbl_copy_message), MsgOpMenuItem.ACTION_COPY))
        }
        if (param.threadEnabled && !message.isComment) {
            list.add(MsgOpMenuItem(context.getString(R.string.zm_mm_lbl_reply_in_thread), MsgOpMenuItem.ACTION_REPLY))
        }
        if (message.isStarred) {
            list.add(MsgOpMenuItem(context.getString(R.string.zm_mm_lbl_unstar_message), MsgOpMenuItem.ACTION_UNSTAR))
        } else {
            list.add(MsgOpMenuItem(context.getString(R.string.zm_mm_lbl_star_message), MsgOpMenuItem.ACTION_STAR))
        }
        if (message.canBeDeleted()) {
            list.add(MsgOpMenuItem(context.getString(R.string.zm_mm_lbl_delete_message), MsgOpMenuItem.ACTION_DELETE))
        }
    }
}

object MsgOpMenuProviderFactory {
    /** The provider for the message, or null without a signed-in messenger. */
    @JvmStatic
    fun create(param: MsgOpMenuProvider.Param): MsgOpMenuProvider? =
        if (ZmApplication.getInstance().zoomMessenger == null) null else MsgOpMenuProvider(param)
}

/** The actions of the chat app a message came from. */
class AddonMenuProvider(private val param: Param) : MenuProvider<AddonMenuItem> {
    class Param(val message: MMMessageItem)

    override fun resolveMenus(list: ArrayList<AddonMenuItem>, menuContext: MsgMenuContext) {
        val app = param.message.zappInfo ?: return
        list.add(
            AddonMenuItem(
                menuContext.context.getString(R.string.zm_mm_lbl_open_app, app.zappDisplayName),
                AddonMenuItem.ACTION_OPEN_APP,
                app.zappAppId,
            )
        )
    }
}

object AddonMenuProviderFactory {
    /** The provider for a message a chat app sent, or null for any other message. */
    @JvmStatic
    fun create(param: AddonMenuProvider.Param): AddonMenuProvider? =
        if (param.message.zappInfo == null) null else AddonMenuProvider(param)
}
