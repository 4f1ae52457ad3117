/*
 * Stands in for the meeting SDK's compose-box shortcut pieces (us.zoom.proguard, not served):
 * BotShortcutItem (one shortcut: a built-in one by id, or a chat app's), ShortcutItem (a shortcut as
 * the customize list edits it: shown or hidden), ShortcutWrapper (a stored shortcut entry),
 * ChatAppsService with its factories ChatAppsServiceFactory and ShortcutsServiceProvider,
 * LocalShortcutsResolver / InternalShortcutResolver (which built-in shortcut an entry shows in a
 * chat), ShortcutChecker with ShortcutCheckParam, the customize screen's list adapter
 * ComposeShortcutsAdapter with OnShortcutOptActionListener and ShortcutItemTouchCallback, its
 * view binding CustomizeComposeShortcutsBinding and its view model factory.
 */
package us.zoom.proguard

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrozo.videobox.model.ZmBuddyMetaInfo
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZMsgProtos
import com.belrozo.videobox.repository.CustomizeComposeShortcutsRepository
import com.belrozo.videobox.view.mm.MMMessageItem
import com.belrozo.videobox.viewmodel.CustomizeComposeShortcutsViewModel
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import us.zoom.videomeetings.R

/**
 * One compose-box shortcut: a built-in one (id, name and icon resources) or a chat app's (ids from
 * 65536 on, the app's name, a second label, the app's id as shortcutId and its shortcuts).
 */
class BotShortcutItem(
    val id: Int,
    val nameRes: Int,
    val bigIconNameRes: Int,
    val name: String? = null,
    val subLabel: String? = null,
    var shortcutId: String? = null,
    val shortcuts: ZMsgProtos.OneChatAppShortcuts? = null,
) {
    /** The kind of shortcut: its id. */
    fun getType(): Int = id

    fun getLabel(context: Context): String? = if (nameRes != 0) context.getString(nameRes) else name
}

/** A shortcut as the customize list shows it: shown (checked) or hidden, built-in or a chat app's. */
class ShortcutItem(
    val optItem: BotShortcutItem,
    isHide: Boolean = false,
    isChecked: Boolean = !isHide,
    val isInternal: Boolean = false,
    val isOptSelect: Boolean = false,
    val isSelect: Boolean = false,
) {
    var isHide: Boolean = isHide
        private set
    private var checked: Boolean = isChecked
    private var visibility: Int = View.VISIBLE

    /** A placeholder row with no shortcut in it. */
    val isEmptyItem: Boolean get() = optItem.id == 0 && optItem.shortcutId.isNullOrEmpty()

    fun isChecked(): Boolean = checked

    /** Shows (checked) or hides the shortcut in the compose box. */
    fun setChecked(checked: Boolean) {
        this.checked = checked
        isHide = !checked
    }

    fun getShortcutInfo(): BotShortcutItem = optItem

    fun getVisibility(): Int = visibility

    fun setVisibility(visibility: Int) {
        this.visibility = visibility
    }

    fun copy(): ShortcutItem =
        ShortcutItem(optItem, isHide, checked, isInternal, isOptSelect, isSelect).also { it.visibility = visibility }
}

/** A stored shortcut entry: the entry, and whether it is shown (checked, selected). */
class ShortcutWrapper(val data: IMProtos.CustomizedComposeShortcutItem, val isFixed: Boolean) {
    val isChecked: Boolean get() = !data.isHide

    val isSelected: Boolean get() = isChecked
}

/**
 * The chat apps and shortcuts of the user's compose box. CustomizeComposeShortcutsRepository
 * implements the first names; the view models call the second ones, which hand on to them.
 */
interface ChatAppsService {
    val requestId: String

    fun getScrollableCustomizedComposeShortcuts(sessionId: String, isGroup: Boolean?): Flow<List<ShortcutWrapper>?>

    fun getFixedCustomizedComposeShortcuts(sessionId: String, isGroup: Boolean?): Flow<List<ShortcutWrapper>>

    fun getAllCustomizedComposeShortcuts(sessionId: String, isGroup: Boolean?): Flow<List<ShortcutWrapper>>

    fun isGroupSession(sessionId: String): Boolean

    fun isShowAppsInReplyBox(): Boolean

    fun getRobotPicturePath(roboJid: String): String?

    fun getOneChatAppShortcuts(robotJid: String): ZMsgProtos.OneChatAppShortcuts?

    fun getBuddyMetaInfo(sessionId: String, skipBuddyLookup: Boolean): ZmBuddyMetaInfo?

    fun generateRequestId(): String

    fun isShortcutsEnabled(): Boolean

    fun getMessageItem(sessionId: String, threadId: String, isMyself: Boolean, metaInfo: ZmBuddyMetaInfo?, context: Context): MMMessageItem?

    fun canMakePhoneCall(sessionId: String, isGroup: Boolean?): Boolean

    fun updateScrollableShortcutsConfig(scrollableShortcuts: IMProtos.ChatAppsCustomizedComposeShortcuts, requestId: String): Flow<Result<Boolean>>

    fun resetScrollableShortcutsConfig(): Flow<Result<Boolean>>

    fun isAnnouncement(sessionId: String): Boolean

    /** A chat the messenger knows: a group chat, or a person it has. */
    fun isSessionValid(sessionId: String): Boolean = isGroupSession(sessionId) || getBuddyMetaInfo(sessionId, false) != null

    fun getShortcutsFlow(sessionId: String, isGroup: Boolean?): Flow<List<ShortcutWrapper>> =
        getAllCustomizedComposeShortcuts(sessionId, isGroup)

    fun getChatAppShortcuts(robotJid: String): ZMsgProtos.OneChatAppShortcuts? = getOneChatAppShortcuts(robotJid)

    fun getBotNameForJid(robotJid: String): String? = getOneChatAppShortcuts(robotJid)?.robotName

    fun getShortcutIcon(robotJid: String): String? = getRobotPicturePath(robotJid)

    fun updateCustomizedComposeShortcuts(shortcuts: IMProtos.ChatAppsCustomizedComposeShortcuts, requestId: String): Flow<Result<Boolean>> =
        updateScrollableShortcutsConfig(shortcuts, requestId)

    fun newRequestId(): String = generateRequestId()

    fun resetComposeShortcuts(): Flow<Result<Boolean>> = resetScrollableShortcutsConfig()

    fun isAvailable(): Boolean = isShortcutsEnabled()
}

object ChatAppsServiceFactory {
    @JvmStatic
    fun create(inst: MessengerInstance, nav: ZmNavigator): ChatAppsService = CustomizeComposeShortcutsRepository(inst, nav)
}

object ShortcutsServiceProvider {
    @JvmStatic
    fun create(inst: MessengerInstance, nav: ZmNavigator): ChatAppsService = ChatAppsServiceFactory.create(inst, nav)
}

/**
 * Which built-in shortcut an internal entry (its shortcutId is the built-in id) shows in a chat: its
 * id, or null when it is not offered there (GIFs and video messages are not offered in end-to-end
 * encrypted chats).
 */
object LocalShortcutsResolver {
    private const val GIF = 10
    private const val VIDEO_MESSAGE = 8

    @JvmStatic
    fun resolve(
        shortcutId: String?,
        isReply: Boolean,
        metaInfo: ZmBuddyMetaInfo?,
        sessionId: String,
        isE2EChat: Boolean,
        isAnnouncement: Boolean,
        inst: MessengerInstance,
        nav: ZmNavigator,
    ): Int? {
        val id = shortcutId?.toIntOrNull() ?: return null
        return if (isE2EChat && (id == GIF || id == VIDEO_MESSAGE)) null else id
    }
}

object InternalShortcutResolver {
    @JvmStatic
    fun resolve(
        shortcutId: String?,
        isReply: Boolean,
        metaInfo: ZmBuddyMetaInfo?,
        sessionId: String,
        isE2EChat: Boolean,
        isAnnouncement: Boolean,
        inst: MessengerInstance,
        nav: ZmNavigator,
    ): Int? = LocalShortcutsResolver.resolve(shortcutId, isReply, metaInfo, sessionId, isE2EChat, isAnnouncement, inst, nav)
}

/** What a shortcut check is about: the shortcut's type and the chat it is for. */
class ShortcutCheckParam(
    val type: Int,
    val sessionId: String,
    val isReply: Boolean,
    val isE2EChat: Boolean,
    val metaInfo: ZmBuddyMetaInfo?,
) {
    var isAnnouncement: Boolean = false
        private set

    fun setAnnouncement(announcement: Boolean) {
        isAnnouncement = announcement
    }
}

/** Whether a shortcut can be used in a chat: 1 yes, 0 no (not with a signed-out messenger, in an end-to-end encrypted chat, or in an announcement channel). */
object ShortcutChecker {
    @JvmStatic
    fun check(param: ShortcutCheckParam, inst: MessengerInstance, nav: NavContext): Int =
        if (inst.zoomMessenger == null || param.isE2EChat || param.isAnnouncement) 0 else 1
}

/** Builds the customize screen's view model on the messenger and the screen's navigation. */
class CustomizeComposeShortcutsViewModelFactory(
    private val application: Application,
    private val inst: MessengerInstance,
    private val navContext: NavContext,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CustomizeComposeShortcutsViewModel(application, inst, navContext as? ZmNavigator ?: ZmNavContext.getInstance()) as T
}

/** A row's action: 1 start dragging it, 3 switch it on or off. */
interface OnShortcutOptActionListener {
    fun onAction(holder: RecyclerView.ViewHolder, shortcutItem: ShortcutItem, action: Int, position: Int)
}

/** Lets the list's rows be dragged (long press or the handle) and, when enabled, swiped. */
class ShortcutItemTouchCallback(private val longPressDrag: Boolean, private val swipeEnabled: Boolean) : ItemTouchHelper.Callback() {

    interface OnItemSwipeListener {
        fun onItemMove(from: Int, to: Int): Boolean

        fun onItemSwiped(position: Int) {}
    }

    private var listener: OnItemSwipeListener? = null

    fun setOnItemSwipeListener(listener: OnItemSwipeListener?) {
        this.listener = listener
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, if (swipeEnabled) ItemTouchHelper.START else 0)

    override fun isLongPressDragEnabled(): Boolean = longPressDrag

    override fun isItemViewSwipeEnabled(): Boolean = swipeEnabled

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        listener?.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition) ?: false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener?.onItemSwiped(viewHolder.bindingAdapterPosition)
    }
}

/**
 * The customize screen's list: one row a shortcut, its name, a check box that shows or hides it
 * (action 3) and a handle that drags it to another place (action 1).
 */
class ComposeShortcutsAdapter(private val context: Context, private val touchHelper: ItemTouchHelper) :
    RecyclerView.Adapter<ComposeShortcutsAdapter.ShortcutViewHolder>(), ShortcutItemTouchCallback.OnItemSwipeListener {

    class ShortcutViewHolder(row: View, val name: TextView, val checkBox: CheckBox, val handle: TextView) : RecyclerView.ViewHolder(row)

    private val data = ArrayList<ShortcutItem>()
    private var listener: OnShortcutOptActionListener? = null

    fun setOnShortcutOptActionListener(listener: OnShortcutOptActionListener?) {
        this.listener = listener
    }

    fun setData(list: List<ShortcutItem>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun getData(): List<ShortcutItem> = data

    /** Rows above the shortcuts (none). */
    fun getHeaderCount(): Int = 0

    fun startDrag(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(holder)
    }

    fun setItemChecked(holder: ShortcutViewHolder, item: ShortcutItem, checked: Boolean, position: Int) {
        item.setChecked(checked)
        holder.checkBox.isChecked = checked
    }

    override fun onItemMove(from: Int, to: Int): Boolean {
        if (from !in data.indices || to !in data.indices) return false
        Collections.swap(data, from, to)
        notifyItemMoved(from, to)
        return true
    }

    override fun getItemCount(): Int = data.count { it.getVisibility() == View.VISIBLE }

    private fun visibleItem(position: Int): ShortcutItem = data.filter { it.getVisibility() == View.VISIBLE }[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val name = TextView(context)
        row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val checkBox = CheckBox(context)
        row.addView(checkBox)
        val handle = TextView(context).apply { text = "≡" }
        row.addView(handle)
        return ShortcutViewHolder(row, name, checkBox, handle)
    }

    override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
        val item = visibleItem(position)
        holder.name.text = item.optItem.getLabel(context)
        holder.checkBox.isChecked = item.isChecked()
        holder.checkBox.setOnClickListener {
            holder.checkBox.isChecked = item.isChecked()
            listener?.onAction(holder, item, 3, holder.bindingAdapterPosition)
        }
        holder.handle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                listener?.onAction(holder, item, 1, holder.bindingAdapterPosition)
            }
            false
        }
    }
}

/** The view binding of R.layout.zm_customize_compose_shortcuts: title bar buttons and the list. */
class CustomizeComposeShortcutsBinding private constructor(private val rootView: View) : ViewBinding {
    val btnBack: ImageButton = rootView.findViewById<ImageButton>(R.id.btnBack)!!
    val moreOptionsBtn: ImageButton = rootView.findViewById<ImageButton>(R.id.moreOptionsBtn)!!
    val shortcutsRV: RecyclerView = rootView.findViewById<RecyclerView>(R.id.shortcutsRV)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CustomizeComposeShortcutsBinding =
            CustomizeComposeShortcutsBinding(inflater.inflate(R.layout.zm_customize_compose_shortcuts, parent, attachToParent))
    }
}
