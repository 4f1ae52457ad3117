/*
 * Stands in for the meeting SDK's drafts list pieces (us.zoom.proguard, not served): DraftItem and
 * DraftMessage (a saved draft of a chat or thread), the DraftsRepository interface,
 * DraftsDependencies and DraftsViewModelFactory that build the drafts view model, and the list's
 * adapter MMDraftsAdapter (one row a draft: the chat's name, the draft's text and its time).
 */
package us.zoom.proguard

import android.content.Context
import android.text.format.DateUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.ZMsgProtos
import com.belrozo.videobox.repository.DraftsRepositoryImpl
import com.belrozo.videobox.viewmodel.DraftsViewModel

/** A draft as the list names it: its chat, its thread (empty or null for the chat itself) and its time. */
open class DraftItem(val sessionId: String?, val threadId: String?, val timestamp: Long = 0L)

/** A saved draft with its text (the style key of its FontStyleConfig), times and attachments. */
class DraftMessage(
    sessionId: String?,
    threadId: String?,
    val threadServerTime: Long,
    val lastEditingTime: Long,
    val createdTime: Long,
    val text: String?,
    val offset: ZMsgProtos.FontStyle?,
    val imgCount: Int,
    val fileCount: Int,
) : DraftItem(sessionId, threadId, createdTime) {
    /** The list is sorted newest edit first. */
    val sortTime: Long get() = lastEditingTime
}

/**
 * What the drafts view model asks of the drafts: DraftsRepositoryImpl implements the first names,
 * and the view model calls the second ones, which hand on to them.
 */
interface DraftsRepository {
    suspend fun getDraftItem(sessionId: String?, threadId: String?): DraftMessage?

    suspend fun getDraftList(): List<DraftMessage>?

    suspend fun saveDraft(sessionId: String?, threadId: String?, draftTime: Long): Boolean

    suspend fun markDraftSynced(sessionId: String?, threadId: String?): Boolean

    suspend fun fetchThreadIfNeeded(sessionId: String?, threadId: String?, draftTime: Long): Boolean

    suspend fun getDraftCount(): Int

    suspend fun isSessionAvailable(sessionId: String?): Boolean

    suspend fun loadDrafts(): List<DraftMessage>? = getDraftList()

    suspend fun getDraft(sessionId: String?, threadId: String?): DraftMessage? = getDraftItem(sessionId, threadId)

    suspend fun isSessionActive(sessionId: String?): Boolean = isSessionAvailable(sessionId)

    suspend fun isThreadValid(sessionId: String?, threadId: String?, createdTime: Long): Boolean =
        fetchThreadIfNeeded(sessionId, threadId, createdTime)

    suspend fun sendDraft(sessionId: String?, threadId: String?): Boolean = markDraftSynced(sessionId, threadId)

    suspend fun getRemainingCount(): Int = getDraftCount()

    suspend fun deleteDraft(sessionId: String?, threadId: String?, createdTime: Long): Boolean =
        saveDraft(sessionId, threadId, createdTime)
}

/** The drafts list's repositories, built on one messenger instance. */
class DraftsDependencies private constructor(private val inst: MessengerInstance) {
    fun draftsRepository(): DraftsRepository = DraftsRepositoryImpl(inst)

    fun sessionRepository(): ChatInfoRepository = ChatInfoRepository(inst)

    companion object {
        @JvmStatic
        fun getInstance(inst: MessengerInstance): DraftsDependencies = DraftsDependencies(inst)
    }
}

class DraftsViewModelFactory(
    private val draftsRepository: DraftsRepository,
    private val chatInfoRepository: ChatInfoRepository,
    private val inst: MessengerInstance,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DraftsViewModel(draftsRepository, chatInfoRepository, inst) as T
}

/** The rows of the drafts list; a tap opens a draft, a long press asks for its menu. */
class MMDraftsAdapter(private val context: Context) : RecyclerView.Adapter<MMDraftsAdapter.DraftViewHolder>() {

    interface OnDraftClickListener {
        fun onDraftLongClick(draft: DraftItem?): Boolean

        fun onDraftClick(draft: DraftItem?)
    }

    class DraftViewHolder(val row: LinearLayout, val title: TextView, val text: TextView, val time: TextView) :
        RecyclerView.ViewHolder(row)

    private val drafts = ArrayList<DraftMessage>()
    private var listener: OnDraftClickListener? = null

    fun setOnDraftClickListener(listener: OnDraftClickListener?) {
        this.listener = listener
    }

    fun setDrafts(list: List<DraftMessage>?) {
        drafts.clear()
        list?.let { drafts.addAll(it) }
        notifyDataSetChanged()
    }

    fun getDrafts(): List<DraftMessage> = drafts

    /** A draft that was deleted or sent leaves the list. */
    fun updateDraft(item: DraftItem) {
        val index = drafts.indexOfFirst {
            it.sessionId == item.sessionId && it.threadId.orEmpty() == item.threadId.orEmpty()
        }
        if (index >= 0) {
            drafts.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount(): Int = drafts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftViewHolder {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = ActivityUtils.dpToPx(context, 12f)
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(context).also { row.addView(it) }
        val text = TextView(context).also { row.addView(it) }
        val time = TextView(context).also { row.addView(it) }
        return DraftViewHolder(row, title, text, time)
    }

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        val draft = drafts[position]
        val messenger = ZmApplication.getInstance().zoomMessenger
        val group = messenger?.getGroupById(draft.sessionId)
        holder.title.text = group?.groupName ?: messenger?.getBuddyWithJID(draft.sessionId)?.screenName ?: draft.sessionId
        holder.text.text = draft.text
        holder.time.text = DateUtils.formatDateTime(context, draft.lastEditingTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
        holder.row.setOnClickListener { listener?.onDraftClick(draft) }
        holder.row.setOnLongClickListener { listener?.onDraftLongClick(draft) ?: false }
    }
}
