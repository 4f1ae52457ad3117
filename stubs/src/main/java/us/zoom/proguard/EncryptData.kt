/*
 * Stands in for the meeting SDK's voicemail-encryption pieces (us.zoom.proguard, not served):
 * EncryptDataService (the user's devices that hold voicemail keys, this device's key fingerprint,
 * and what the user confirmed, approved or revoked, in memory), EncryptDataResult (the page kinds),
 * ConfirmUiEvent, the list rows (EncryptInfoItem and its kinds), EncryptDataViewModel (builds a
 * page's rows from the service and carries out its buttons), the top bar contract ConfirmTopBar
 * with the plain DataTopBar and ProcessingTopBar, LoadingAnimator, the list adapter base
 * ComparisonUtils, FragmentContainerHost, EncryptDataDialogs and ClientIdProvider.
 */
package us.zoom.proguard

import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.view.sip.voicemail.encryption.DataLostFromType
import com.belrozo.videobox.view.sip.voicemail.encryption.GlobalFinishEventType
import com.belrozo.videobox.view.sip.voicemail.encryption.UpdateAlertFromType
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataConfirmFragment
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataGlobalHandler
import kotlinx.parcelize.Parcelize
import us.zoom.videomeetings.R

/** The user's devices that hold voicemail keys, this device's key fingerprint, and the user's answers. */
object EncryptDataService {
    /** A device (identity) with its name and the lines shown under it. */
    data class Device(val name: String, val subTitle: String? = null, val subTitle2: String? = null)

    val devices = ArrayList<Device>()
    var fingerprint: String = ""
    var signInConfirmed = false
        private set
    val approvedData = ArrayList<Long>()
    val revokedDevices = ArrayList<String>()

    /** Signs the service out: no device, no fingerprint, nothing answered. */
    @JvmStatic
    fun reset() {
        devices.clear()
        fingerprint = ""
        signInConfirmed = false
        approvedData.clear()
        revokedDevices.clear()
    }

    fun confirmSignIn() {
        signInConfirmed = true
    }

    fun approve(dataId: Long) {
        approvedData.add(dataId)
    }

    /** Revokes the devices' keys: they leave the list. */
    fun revoke(names: List<String>) {
        devices.removeAll { it.name in names }
        revokedDevices.addAll(names)
    }
}

/** The kind of an encryption page, with what it is about. */
sealed class EncryptDataResult : Parcelable {
    /** A page the user must answer before going on (it can't be finished otherwise). */
    open fun isBlocking(): Boolean = false

    @Parcelize
    object Empty : EncryptDataResult()

    @Parcelize
    object FirstSignIn : EncryptDataResult() {
        override fun isBlocking(): Boolean = true
    }

    @Parcelize
    data class UpdateAlert(val encryptDataId: Long, val clientType: Int, val fromType: UpdateAlertFromType) : EncryptDataResult() {
        override fun isBlocking(): Boolean = true
    }

    @Parcelize
    object Share : EncryptDataResult()

    @Parcelize
    object Revoke : EncryptDataResult()

    @Parcelize
    object Activity : EncryptDataResult()

    /** A page about data: one device's (Info), or the outcome of a request (Success). */
    sealed class Data : EncryptDataResult()

    @Parcelize
    data class Info(val from: EncryptDataResult, val item: EncryptDataIdentityItem) : Data()

    @Parcelize
    data class Success(private val data: List<String>) : Data() {
        fun getData(): List<String> = data
    }

    @Parcelize
    object Processing : EncryptDataResult()

    @Parcelize
    data class DataLost(val names: List<String>, val dataId: Long, val fromType: DataLostFromType) : EncryptDataResult()
}

/** What the confirm page is told to do. */
sealed class ConfirmUiEvent {
    object DataLost : ConfirmUiEvent()
    object Close : ConfirmUiEvent()
    data class Message(val title: String?, val message: String?) : ConfirmUiEvent()
    data class UpdateAlert(val fromType: UpdateAlertFromType) : ConfirmUiEvent()
}

/** A row of an encryption page; its view type is the row's layout. */
abstract class EncryptInfoItem {
    abstract val viewType: Int
}

class EncryptVoicemailTitleItem(val title: String) : EncryptInfoItem() {
    override val viewType: Int get() = R.layout.zm_item_encrypt_data_title_item
}

class EncryptVoicemailPromptItem(val prompt: String) : EncryptInfoItem() {
    override val viewType: Int get() = R.layout.zm_item_encrypt_data_prompt_item
}

class EncryptVoicemailLabelItem(val label: String) : EncryptInfoItem() {
    override val viewType: Int get() = R.layout.zm_item_encrypt_data_label_item
}

class EncryptVoicemailLoadingItem : EncryptInfoItem() {
    override val viewType: Int get() = R.layout.zm_item_encrypt_data_loading_item
}

class EncryptDataFingerPrintItem(val fingerPrint: String) : EncryptInfoItem() {
    override val viewType: Int get() = R.layout.zm_item_encrypt_data_fingerprint_item
}

/** A device row; checked is null for a row that can't be selected. */
@Parcelize
data class EncryptDataIdentityItem(
    val name: String?,
    val title: String?,
    val subTitle: String?,
    val subTitle2: String?,
    val iconRes: Int,
    var checked: Boolean?,
) : EncryptInfoItem(), Parcelable {
    override val viewType: Int get() = R.layout.zm_item_encrypt_data_identity_item
}

/** Builds an encryption page's rows from EncryptDataService and carries out its buttons. */
class EncryptDataViewModel : ViewModel() {
    lateinit var pageType: EncryptDataResult
        private set

    val encryptList = MutableLiveData<List<EncryptInfoItem>>()
    val loading = MutableLiveData(false)
    val submitting = MutableLiveData(false)
    val isLocked: LiveData<Boolean> get() = submitting
    val hasCanRevoked = MutableLiveData(false)
    val messageEvents = MutableLiveData<Event<Pair<String?, String?>>>()
    val uiEvents = MutableLiveData<Event<ConfirmUiEvent>>()

    /** The device an update alert is about (the newest one). */
    var selectedItem: EncryptDataIdentityItem? = null
        private set

    /** loading: the page is busy (its main button gives way to a spinner). */
    fun getProcessingState(): LiveData<Boolean> = loading

    /** submitting: a request runs (the buttons that start one are off). */
    fun getLoadingState(): LiveData<Boolean> = submitting

    private fun text(id: Int, vararg args: Any): String = VideoBoxApplication.getNonNullInstance().getString(id, *args)

    fun setPageType(type: EncryptDataResult) {
        pageType = type
        val service = EncryptDataService
        val rows = ArrayList<EncryptInfoItem>()
        fun devices(selectable: Boolean) = service.devices.map {
            EncryptDataIdentityItem(it.name, it.name, it.subTitle, it.subTitle2, R.drawable.zm_ic_encrypt_device, if (selectable) false else null)
        }
        when (type) {
            is EncryptDataResult.FirstSignIn -> {
                rows.add(EncryptVoicemailTitleItem(text(R.string.zm_encrypt_data_first_sign_in_title)))
                rows.add(EncryptVoicemailLabelItem(text(R.string.zm_encrypt_data_devices_label)))
                rows.addAll(devices(false))
                rows.add(EncryptDataFingerPrintItem(service.fingerprint))
            }
            is EncryptDataResult.Share, is EncryptDataResult.UpdateAlert -> {
                rows.add(EncryptVoicemailTitleItem(text(R.string.zm_encrypt_data_new_device_title)))
                val items = devices(false)
                selectedItem = items.lastOrNull()
                hasCanRevoked.value = selectedItem != null
                rows.addAll(items)
                rows.add(EncryptDataFingerPrintItem(service.fingerprint))
            }
            is EncryptDataResult.Revoke, is EncryptDataResult.Activity -> {
                rows.add(EncryptVoicemailTitleItem(text(R.string.zm_encrypt_data_revoke_title)))
                rows.add(EncryptVoicemailPromptItem(text(R.string.zm_encrypt_data_revoke_prompt)))
                rows.addAll(devices(true))
            }
            is EncryptDataResult.DataLost -> {
                rows.add(EncryptVoicemailTitleItem(text(R.string.zm_encrypt_data_data_lost_title)))
                rows.add(EncryptVoicemailPromptItem(text(R.string.zm_encrypt_data_data_lost_prompt)))
                type.names.forEach { rows.add(EncryptVoicemailLabelItem(it)) }
            }
            is EncryptDataResult.Info -> {
                rows.add(EncryptVoicemailTitleItem(type.item.title ?: ""))
                rows.add(type.item.copy(checked = null))
            }
            is EncryptDataResult.Success -> type.getData().forEach { rows.add(EncryptVoicemailLabelItem(it)) }
            is EncryptDataResult.Processing -> rows.add(EncryptVoicemailLoadingItem())
            is EncryptDataResult.Empty -> {}
        }
        encryptList.value = rows
    }

    /** The data the page is about: the update's, or the data-lost page's; -1 for none. */
    fun getDataId(): Long = when (val type = pageType) {
        is EncryptDataResult.UpdateAlert -> type.encryptDataId
        is EncryptDataResult.DataLost -> type.dataId
        else -> -1L
    }

    /** On a data-lost page: the devices whose data is lost once confirmed; else null. */
    fun getDataLostResult(): EncryptDataResult? =
        (pageType as? EncryptDataResult.DataLost)?.let { EncryptDataResult.Success(it.names) }

    private fun close() {
        uiEvents.value = Event(ConfirmUiEvent.Close)
    }

    /** The first sign-in page's Okay: the user saw the devices and this device's key. */
    fun confirm() {
        EncryptDataService.confirmSignIn()
        close()
    }

    /** The share page's Approve: the new device gets the keys. */
    fun approve() {
        EncryptDataService.approve(getDataId())
        close()
    }

    /**
     * The update alert's Approve (null: the new device is accepted), or revoking the selected
     * devices (first the user confirms that their data is lost).
     */
    fun revoke(names: List<String>?) {
        if (names == null) {
            EncryptDataService.approve(getDataId())
            close()
        } else if (names.isNotEmpty()) {
            uiEvents.value = Event(ConfirmUiEvent.DataLost)
        }
    }

    fun revokeIdentities(names: List<String>) = revoke(names)

    fun confirmActivityDataLost(names: List<String>, confirmed: Boolean) = revokeConfirmed(names, confirmed, GlobalFinishEventType.FINISH_ACTIVITY)

    fun confirmReviewDataLost(names: List<String>, confirmed: Boolean) = revokeConfirmed(names, confirmed, GlobalFinishEventType.FINISH_REVIEW)

    private fun revokeConfirmed(names: List<String>, confirmed: Boolean, finish: GlobalFinishEventType) {
        if (!confirmed) return
        submitting.value = true
        EncryptDataService.revoke(names)
        submitting.value = false
        ZMEncryptDataGlobalHandler.postFinishEvent(finish)
        close()
    }
}

/** A top bar of the encryption confirm page; it learns how many rows are selected. */
interface ConfirmTopBar {
    val confirmFragment: ZMEncryptDataConfirmFragment
    val viewModel: EncryptDataViewModel

    fun setCount(count: Int) = updateCount(count)

    fun updateCount(value: Int) {}
}

/** The top bar of a data page: its title and a back arrow that closes the page. */
class DataTopBar(
    context: Context,
    override val confirmFragment: ZMEncryptDataConfirmFragment,
    override val viewModel: EncryptDataViewModel,
) : FrameLayout(context), ConfirmTopBar {
    init {
        addView(TextView(context).apply {
            setText(R.string.zm_encrypt_data_back)
            setOnClickListener { confirmFragment.closePage() }
        })
    }
}

/** The top bar while a request runs: a spinner. */
class ProcessingTopBar(
    context: Context,
    override val confirmFragment: ZMEncryptDataConfirmFragment,
    override val viewModel: EncryptDataViewModel,
) : FrameLayout(context), ConfirmTopBar {
    init {
        addView(ImageView(context).apply {
            setImageResource(R.drawable.zm_encrypt_data_loading)
            LoadingAnimator.start(this)
        })
    }
}

/** Shows a loading image (running its animation, if it has one) and hides it again. */
object LoadingAnimator {
    @JvmStatic
    fun start(view: ImageView) {
        view.visibility = View.VISIBLE
        (view.drawable as? Animatable)?.start()
    }

    @JvmStatic
    fun stop(view: ImageView) {
        (view.drawable as? Animatable)?.stop()
        view.visibility = View.GONE
    }
}

/** The base of a list adapter over one list of rows. */
abstract class ComparisonUtils<T>(protected val mContext: Context) : RecyclerView.Adapter<ComparisonUtils.ViewHolder>() {
    protected val mData = ArrayList<T>()

    /** A row; a null view is a blank row. */
    open class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView ?: View(VideoBoxApplication.getNonNullInstance()))

    fun setData(list: List<T>) {
        mData.clear()
        mData.addAll(list)
    }

    override fun getItemCount(): Int = mData.size
}

/** A screen that shows pages stacked in its own container (tablets). */
interface FragmentContainerHost {
    fun addFragment(fragment: Fragment, blocking: Boolean)

    companion object {
        /** Shows the named page (a dialog fragment) over the fragment manager's screen. */
        @JvmStatic
        fun showFragment(fragmentManager: FragmentManager?, className: String, args: Bundle?, blocking: Boolean) {
            val manager = fragmentManager ?: return
            val fragment = manager.fragmentFactory.instantiate(VideoBoxApplication.getNonNullInstance().classLoader, className)
            fragment.arguments = args
            if (fragment is androidx.fragment.app.DialogFragment) {
                fragment.isCancelable = !blocking
                fragment.show(manager, className)
            }
        }
    }
}

/** The encryption pages' message dialogs. */
object EncryptDataDialogs {
    @JvmStatic
    fun showMessage(fragment: Fragment, title: String?, message: String?) {
        val context = fragment.context ?: return
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(R.string.zm_encrypt_data_okay_386885, null).show()
    }

    /** The same message in the tablet's pane. */
    @JvmStatic
    fun showMessageFragment(fragment: Fragment, title: String?, message: String?) = showMessage(fragment, title, message)
}

/** The kind of client this is, as the encryption service tells devices apart (Android). */
object ClientIdProvider {
    const val CLIENT_ANDROID = 1

    @JvmStatic
    fun getClientId(): Int = CLIENT_ANDROID
}
