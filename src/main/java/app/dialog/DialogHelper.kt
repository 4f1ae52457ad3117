/*
 * Gathers several unrelated helpers behind one class that implements many single-method
 * interfaces, so one stateless instance can be handed to any of them. Download status snapshots
 * arrive through t, which locks on the download id, looks up the upper-layer tasks for that id and
 * lets consumeSnapshot pick at most one task to receive the snapshot. The companion builds app
 * dialogs: each inflates a view binding, turns it into an already-visible AlertDialog through
 * showDialog, then fills in text and wires buttons. The companion also caches the shared image
 * loader, and the class validates UTF-8 byte ranges, parses colours, gates Crashlytics logging and
 * registers encoders.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.measurement.p6_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.w6_2
import com.google.android.gms.internal.measurement.y6_2
import com.google.android.gms.internal.play_billing.l2_2
import com.liulishuo.filedownloader.message.MessageSnapshot
import com.zentatra.medace.R
import com.zentatra.medace.constants.CallBackSupportTimings
import com.zentatra.medace.databinding.DailogLogoutBinding
import com.zentatra.medace.databinding.DialogDoubtContactBinding
import com.zentatra.medace.databinding.DialogShowGenericInfoBinding
import com.zentatra.medace.databinding.DialogThankYouBinding
import com.zentatra.medace.databinding.GenericDialogLayoutBinding
import streams.AssetModuleServiceProxy
import streams.AssetModuleServiceStub
import streams.AssetModuleService
import e6.h0_2
import fb.selectedCallbackTime
import api2.showDatePicker
import api2.showTimeDialog
import sorting.ContentDrawingScope
import filters.gone
import filters.setButtonText
import okhttp3.ResponseBody
import wp.j0_2
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Instances carry no state of their own, so every instance behaves the same and differs from the
 * others only by identity.
 */
class DialogHelper : ad.p_2, dd.h_2, t1.p_2, k3.b_2, ap.g_2, b6.h_2, kf.f_2,
    gq.n_2, h9.g_2, o6.a_2, p4.c_2, q.t_2,
    r.IndicationDrawer, rb.a2_2, s5.a0_2, u6.a_2, g8.d_2 {

    /**
     * Used by every companion constant built from DialogHelper.
     */
    constructor()

    /**
     * The instance does not keep the mode argument; the body only reads a static field.
     */
    constructor(mode: Int) {
        s3_2.f
    }

    constructor(context: Context)

    /**
     * Reads five fields of source, J through N in that order, and passes each to the static n of
     * c2.d_2; the instance keeps none of them.
     */
    constructor(source: e2.f_2, support: c2.d_2) {
        WeakReference(source)
        val first = source.J
        c2.d_2.n(first)
        c2.d_2.n(source.K)
        c2.d_2.n(source.L)
        c2.d_2.n(source.M)
        c2.d_2.n(source.N)
    }

    /**
     * Tries up to four passes in a fixed order, and the first task that accepts ends the search
     * with true. Each task is checked while holding its own o monitor, and a task accepts by
     * having its hunter's f called with the snapshot. Returns false when no pass accepts,
     * including for an empty list.
     */
    fun consumeSnapshot(
        pausedList: ArrayList<*>,
        snapshot: MessageSnapshot
    ): Boolean {
        // First pass runs only for several tasks and status -3. It delivers to the first task
        // whose owner's a.d is 0 or 3. For example, with two tasks whose a.d values are 1 and 0,
        // the second one receives the snapshot.
        if (pausedList.size > 1 && snapshot.status.toInt() == -3) {
            for (item in pausedList) {
                val taskTaskHunter = item as ef.d_2
                synchronized(taskTaskHunter.o) {
                    val hunter = taskTaskHunter.b
                    val owner = hunter.c as ef.d_2
                    val consumed: Boolean
                    if (owner.a.d.toInt() != 0 && owner.a.d.toInt() != 3) {
                        consumed = false
                    } else {
                        hunter.f(snapshot)
                        consumed = true
                    }
                    if (consumed) {
                        nd.b_2.e(this, "updateMoreLikelyCompleted")
                        return true
                    }
                }
            }
        }

        // Second pass compares each hunter's current status d with the incoming status and
        // delivers to the first task whose transition is allowed.
        for (item in pausedList) {
            val taskTaskHunter = item as ef.d_2
            synchronized(taskTaskHunter.o) {
                val hunter = taskTaskHunter.b
                val current = hunter.d.toInt()
                val status = snapshot.status.toInt()
                val consumed: Boolean
                // Because this counts as consumed, the method returns true here and later tasks
                // never see the snapshot, although f is not called.
                if (current == -2 && status > 0) {
                    // Swallowed without updating the task
                    consumed = true
                } else {
                    // Rejected when the status repeats (3 and 5 may repeat), when the current
                    // status is negative, or, for statuses other than -2 and -1, when the pair is
                    // missing from the table. Examples: current 1 with status 6 is accepted,
                    // current 1 with status 2 is rejected, current 3 with status 3 is accepted,
                    // and current 1 with status -1 is accepted. Any current value outside the
                    // listed branches is rejected unless it is 11 and the status is -4, -3 or 1.
                    val rejected = (current != 3 && current != 5 && current == status) || current < 0 ||
                            (status != -2 && status != -1 && when (current) {
                                0 -> status != 10
                                1 -> status != 6
                                2, 3 -> status != -3 && status != 3 && status != 5
                                5, 6 -> status != 2 && status != 5
                                10 -> status != 11
                                else -> current != 11 || (status != -4 && status != -3 && status != 1)
                            })
                    if (rejected) {
                        consumed = false
                    } else {
                        hunter.f(snapshot)
                        consumed = true
                    }
                }
                if (consumed) {
                    nd.b_2.e(this, "updateKeepFlow")
                    return true
                }
            }
        }

        // Third pass, only for status -4: delivers to a task whose owner's g flag is true and
        // whose hunter's d is 2.
        if (snapshot.status.toInt() == -4) {
            for (item in pausedList) {
                val taskTaskHunter = item as ef.d_2
                synchronized(taskTaskHunter.o) {
                    val hunter = taskTaskHunter.b
                    val owner = hunter.c as ef.d_2
                    val consumed: Boolean
                    if (!owner.g || snapshot.status.toInt() != -4 || hunter.d.toInt() != 2) {
                        consumed = false
                    } else {
                        hunter.f(snapshot)
                        consumed = true
                    }
                    if (consumed) {
                        nd.b_2.e(this, "updateSampleFilePathTaskRunning")
                        return true
                    }
                }
            }
        }

        // Last pass runs only for a single task, and its result is returned directly. The log line
        // is written before the decision, so it appears even when the snapshot is rejected.
        if (pausedList.size == 1) {
            val taskTaskHunter = pausedList[0] as ef.d_2
            synchronized(taskTaskHunter.o) {
                nd.b_2.e(this, "updateKeepAhead")
                val hunter = taskTaskHunter.b
                val current = hunter.d.toInt()
                val status = snapshot.status.toInt()
                // Reject repeated, invalid or backward status transitions
                val rejected = (current != 3 && current != 5 && current == status) || current < 0 ||
                        (current in 1..6 && status in 10..11) ||
                        when (current) {
                            1 -> status == 0
                            2 -> status == 0 || status == 1 || status == 6
                            3 -> status == 0 || status == 1 || status == 2 || status == 6
                            5 -> status == 1 || status == 6
                            6 -> status == 0 || status == 1
                            else -> false
                        }
                if (rejected) {
                    return false
                }
                hunter.f(snapshot)
                return true
            }
        }

        // Reached when there are several tasks and no pass accepted the snapshot.
        return false
    }

    /**
     * Interning returns one canonical String for each id text, so every delivery for the same id
     * locks the same monitor.
     */
    override fun t(snapshot: MessageSnapshot) {
        // Deliveries for the same download id are serialised
        synchronized(Integer.toString(snapshot.id).intern()) {
            // Tasks for this id come from ef.j_2.a.g, and the first element is cast to ef.d_2,
            // which fails early if the list holds something else.
            val taskTaskHunters = ef.j_2.a.g(snapshot.id)
            if (taskTaskHunters.size > 0) {
                taskTaskHunters[0] as ef.d_2
                if (!consumeSnapshot(taskTaskHunters, snapshot)) {
                    // When no task accepts, the log line lists the id, the status, the task count
                    // and each task's a.d separated by " | ", so the log shows why no task
                    // matched.
                    val stringBuilder = StringBuilder(
                        "The event isn't consumed, id:" + snapshot.id + " status:" +
                                snapshot.status.toInt() + " task-count:" + taskTaskHunters.size
                    )
                    for (taskTaskHunter in taskTaskHunters) {
                        stringBuilder.append(" | ")
                        val task = taskTaskHunter as ef.d_2
                        stringBuilder.append(task.a.d)
                    }
                    nd.b_2.j(4, this, null, stringBuilder.toString())
                }
            } else {
                nd.b_2.j(
                    4, this, null,
                    "Receive the event %d, but there isn't any running task in the upper layer",
                    snapshot.status
                )
            }
        }
    }

    companion object {
        @JvmField
        var sInstance: AppImageLoader? = null

        @JvmField
        var sHolder: t4.k_2? = null

        /**
         * Serves as the monitor that getInstance locks while it creates sInstance.
         */
        @JvmField
        val LOCK = DialogHelper()

        /**
         * This field and the DialogHelper constants that follow are separate instances of the same
         * stateless class, so they behave the same and differ only in which role the caller uses
         * them for.
         */
        @JvmField
        val CONFIG_FLAG_SUPPLIER = DialogHelper()

        @JvmField
        val TASK_RESULT = DialogHelper()

        @JvmField
        val EMPTY_DIGEST_UPDATER = DialogHelper()

        @JvmField
        val INT_IDENTITY = DialogHelper()

        @JvmField
        val RESPONSE_BODY_CONVERTER = DialogHelper()

        @JvmField
        val UNSEEKABLE = DialogHelper()

        @JvmField
        val DRAW_CONTENT = DialogHelper()

        @JvmField
        val ASSET_SERVICE_FACTORY = DialogHelper()

        @JvmField
        val RESOURCE_PASS_THROUGH = DialogHelper()

        @JvmField
        val COLOR_PARSER = DialogHelper()

        @JvmField
        val FLOAT_IDENTITY = DialogHelper()

        @JvmField
        val CRASHLYTICS_LOGGER = DialogHelper()

        @JvmField
        val ENCODER_CONFIG = DialogHelper()

        @JvmField
        val SNAPSHOT_GATE = DialogHelper()

        @JvmField
        val DEFAULT = DialogHelper()

        @JvmField
        val EMPTY = DialogHelper()

        @JvmField
        val NO_OP = DialogHelper()

        @JvmField
        val SHARED_ACTION = d6.a_2(18)

        @JvmField
        val PLAIN = DialogHelper()

        @JvmField
        val SHARED = DialogHelper()

        @JvmField
        val MODE_ZERO = j0_2(0)

        @JvmField
        val MODE_ONE = j0_2(1)

        @JvmStatic
        fun showThankYouDialog(
            context: Context,
            title: String = context.getString(R.string.thank_you_feedback_desc),
            message: String = context.getString(R.string.receive_email_change),
            buttonText: String = context.getString(R.string.close),
            onDismiss: () -> Unit
        ) {
            val binding = DialogThankYouBinding.inflate(LayoutInflater.from(context))
            // showDialog returns a dialog that is already visible.
            val dialog = binding.root.showDialog(context, true)
            with(binding) {
                tvThankYou.text = title
                // An empty message hides the second line, and its text is still set to the empty
                // string.
                if (message.isEmpty())
                    tvReceiveEmail.gone()
                tvReceiveEmail.text = message
                btnClose.text = buttonText
                btnClose.setButtonText(buttonText)
                btnClose.setOnClickListener {
                    onDismiss()
                    dialog.dismiss()
                }
            }
            dialog.show()
        }

        @JvmStatic
        fun showGenericInfoDialog(
            context: Context,
            title: String = "",
            description: String = "",
            btnText: String = "",
            icon: Int = R.drawable.ic_genreric_info,
            isCancelable: Boolean = true,
            onClick: () -> Unit
        ) {
            val binding = DialogShowGenericInfoBinding.inflate(LayoutInflater.from(context))
            val dialog = binding.root.showDialog(context, isCancelable)
            with(binding) {
                tvTitle.text = title
                // The cast relies on the shared loader being a DefaultImageLoader, because a
                // different implementation would throw ClassCastException. The icon resource is
                // loaded into ivInfo through that loader.
                val imageLoader = getInstance(ivInfo.context)
                val request = coil.request.ImageRequest.Builder(ivInfo.context)
                request.data(icon)
                request.target(ivInfo)
                (imageLoader as DefaultImageLoader).b(request.build())
                tvDesc.text = description
                btnClose.setText(btnText)
                btnClose.setOnClickListener {
                    onClick()
                    dialog.dismiss()
                }
            }
            dialog.show()
        }

        @JvmStatic
        fun showContactDialog(
            context: FragmentActivity,
            callback: (Long, CallBackSupportTimings) -> Unit,
            onClick: () -> Unit,
            list: List<CallBackSupportTimings>
        ) {
            var selectedTimeSlot = list[0]
            var selectedDate: Long = Calendar.getInstance().timeInMillis
            val binding = DialogDoubtContactBinding.inflate(LayoutInflater.from(context))
            val dialog = binding.root.showDialog(context, true)
            with(binding) {
                // The listener reads the captured variables when the button is tapped, so it sends
                // the latest picks. For example, if the user picks the second slot and then taps
                // the button, the callback receives that slot.
                buttonRequestACall.setOnClickListener {
                    callback(selectedDate, selectedTimeSlot)
                    dialog.dismiss()
                }

                // Close dismisses before running onClick, and callback is not invoked.
                buttonClose.setOnClickListener {
                    dialog.dismiss()
                    onClick()
                }
                val today = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                tvDate.text = today.format(Date())
                tvTime.text = list[0].label
                // Writes the first slot's label into the shared top-level selectedCallbackTime,
                // which outlives this dialog.
                selectedCallbackTime = list[0].label
                // Each picker reports back through its lambda, which replaces the captured local
                // value the request button reads.
                cvDate.setOnClickListener {
                    showDatePicker(context, binding, selectedDate) {
                        selectedDate = it
                    }
                }
                cvTime.setOnClickListener {
                    showTimeDialog(context, binding, list) {
                        selectedTimeSlot = it
                    }

                }

            }


        }

        @JvmStatic
        fun ConstraintLayout.showDialog(
            context: Context,
            isCancelable: Boolean = true
        ): AlertDialog {
            val builder = hc.b_2(context, R.style.InfoDialogTheme)
                .setView(this)
            builder.a.k = isCancelable
            val dialog = builder.create()
            dialog.show()
            return dialog
        }


        @JvmStatic
        fun showConfirmDialog(
            context: Context,
            yesText: String,
            noText: String,
            title: String,
            yesClick: () -> Any?,
            noClick: () -> Any?
        ): AlertDialog {
            val binding = GenericDialogLayoutBinding.inflate(LayoutInflater.from(context))
            val dialog = binding.root.showDialog(context)
            with(binding) {
                tvTitle.text = title
                btnYes.text = yesText
                btnYes.setOnClickListener {
                    dialog.dismiss()
                    yesClick()
                }
                btnNo.text = noText
                btnNo.setOnClickListener {
                    dialog.dismiss()
                    noClick()
                }
            }
            return dialog
        }

        @JvmStatic
        fun showLogoutDialog(
            context: Context,
            yesText: String,
            noText: String,
            title: String,
            message: String,
            icon: Int,
            isCancelable: Boolean = true,
            yesClick: () -> Any?,
            noClick: () -> Any?
        ) {
            val binding = DailogLogoutBinding.inflate(LayoutInflater.from(context))
            val dialog = binding.root.showDialog(context, isCancelable)
            with(binding) {
                tvLogout.text = title
                tvLogoutDesc.text = message
                btnYes.text = yesText
                btnNo.text = noText
                // The shared loader must be a DefaultImageLoader for this cast to succeed, and the
                // icon is loaded into ivLogout.
                val imageLoader = getInstance(ivLogout.context)
                val request = coil.request.ImageRequest.Builder(ivLogout.context)
                request.data(icon)
                request.target(ivLogout)
                (imageLoader as DefaultImageLoader).b(request.build())
                btnYes.setOnClickListener {
                    if (isCancelable)
                        dialog.dismiss()
                    yesClick()
                }
                btnNo.setOnClickListener {
                    dialog.dismiss()
                    noClick()
                }
            }
        }

        /**
         * A two-button alert (for example the app-update prompt), built like the logout dialog:
         * [onPositive] and [onNegative] run after the matching button is tapped.
         */
        @JvmStatic
        fun showAlertDialog(
            context: Context,
            positiveText: String,
            negativeText: String,
            title: String,
            description: String,
            iconRes: Int,
            isCancelable: Boolean = true,
            onPositive: () -> Any?,
            onNegative: () -> Any?
        ) = showLogoutDialog(
            context, positiveText, negativeText, title, description, iconRes, isCancelable, onPositive, onNegative
        )

        @JvmStatic
        fun getInstance(context: Context): AppImageLoader {
            var instance = sInstance
            if (instance == null) {
                synchronized(LOCK) {
                    instance = sInstance
                    if (instance == null) {
                        context.applicationContext
                        instance = ImageLoaderFactory(context).a()
                        sInstance = instance
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun isValidUtf8(bufferIn: Int, limit: Int, bytes: ByteArray): Boolean {
            var index = bufferIn
            // Skip the leading run of ASCII bytes
            while (index < limit && bytes[index] >= 0) {
                index++
            }
            while (index < limit) {
                var next = index + 1
                val byte0 = bytes[index].toInt()
                if (byte0 >= 0) {
                    index = next
                    continue
                }
                // Lead bytes below -32 start two-byte sequences, and the check against -62 turns
                // away the two overlong leads. Example: -61, -87 passes both checks, and index
                // moves past both bytes.
                if (byte0 < -32) {
                    // Two-byte sequence
                    if (next >= limit) {
                        return false
                    }
                    if (byte0 >= -62) {
                        index = next + 1
                        if (bytes[next] <= -65) {
                            continue
                        }
                    }
                } else if (byte0 < -16) {
                    // Three-byte sequence; a truncated tail is judged by the partial-state helper
                    if (next >= limit - 1) {
                        return p6_2.a(next, limit, bytes) == 0
                    }
                    val byte1 = bytes[next++].toInt()
                    // A lead of -32 needs a second byte of at least -96, which rejects overlong
                    // forms. A lead of -19 needs a second byte below -96, which rejects the
                    // surrogate range.
                    if (byte1 <= -65 && (byte0 != -32 || byte1 >= -96) && (byte0 != -19 || byte1 < -96)) {
                        index = next + 1
                        if (bytes[next] <= -65) {
                            continue
                        }
                    }
                } else {
                    // Four-byte sequence; a truncated tail is judged by the partial-state helper
                    if (next >= limit - 2) {
                        return p6_2.a(next, limit, bytes) == 0
                    }
                    val byte1 = bytes[next++].toInt()
                    // This single signed test combines the overlong check for lead -16 with the
                    // upper bound for lead -12 and higher. Lead -16 needs a second byte of at
                    // least -112, lead -12 needs one below -112, and higher leads always fail.
                    if (byte1 <= -65 && (byte1 + 112 + (byte0 shl 28)) shr 30 == 0 &&
                        bytes[next++] <= -65 && bytes[next++] <= -65
                    ) {
                        index = next
                        continue
                    }
                }
                // Reached when a lead or continuation byte fails its check.
                return false
            }
            return true
        }

    }

    override fun a(): Any? {
        rb.c2_2.a
        w6_2.s.a() as y6_2
        return y6_2.n.b() as Long
    }

    override fun apply(obj: Any?): Any? {
        val task: l2_2 = obj as l2_2
        return task.b()
    }

    /**
     * Leaves the digest unchanged, so neither bytes nor data affects the key.
     */
    override fun b(bytes: ByteArray, data: Any?, messageDigest: MessageDigest) {}

    override fun c(value: Int): Int {
        return value
    }

    /**
     * Passes the value through unchanged; a non-null value that is not a ResponseBody throws
     * ClassCastException.
     */
    override fun convert(value: Any?): Any? {
        return value as ResponseBody?
    }

    /**
     * Returns -1 whatever the parcel holds.
     */
    override fun d(parcel: z8.l_2): Long {
        return -1L
    }


    override fun e(purchaseToken: x0.e_2) {
        (purchaseToken as ContentDrawingScope).b()
    }

    /**
     * A null binder yields null. A binder in the same process returns its local AssetModuleService directly, and
     * any other binder is wrapped in AssetModuleServiceProxy.
     */
    override fun f(binder: IBinder?): Any? {
        AssetModuleServiceStub.s
        val iAssetModuleService: AssetModuleService?
        val iInterface = binder?.queryLocalInterface(
            "com.google.android.play.core.assetpacks.protocol.IAssetModuleService"
        )
        iAssetModuleService = if (binder == null) {
            null
        } else if (iInterface is AssetModuleService) {
            iInterface
        } else {
            AssetModuleServiceProxy(binder)
        }
        return iAssetModuleService
    }

    /**
     * Returns the input unchanged, so options never alter data.
     */
    override fun g(data: h0_2, options: b6.j_2): h0_2 {
        return data
    }

    override fun h(): z8.v_2 {
        return z8.q_2(-9223372036854775807L)
    }

    @Throws(t5.a_2::class)
    override fun i(style: t5.b_2, event: Float): Any {
        val isArray = style.O() == 1
        if (isArray) {
            style.a()
        }
        var red = style.p()
        var green = style.p()
        var blue = style.p()
        // Alpha is optional and defaults to opaque
        var alpha = 1.0
        if (style.O() == 7) {
            alpha = style.p()
        }
        if (isArray) {
            style.c()
        }

        // Components given in the 0..1 range are scaled to 0..255
        if (red <= 1 && green <= 1 && blue <= 1) {
            red *= 255.0
            green *= 255.0
            blue *= 255.0
            if (alpha <= 1) {
                alpha *= 255.0
            }
        }

        return Color.argb(
            alpha.toInt(),
            red.toInt(),
            green.toInt(),
            blue.toInt()
        )
    }


    override fun j(value: Long) {}
    /**
     * Returns its argument unchanged.
     */
    override fun k(a: Float): Float {
        return a
    }

    /**
     * Levels at INFO or above always pass. Lower levels pass only when the FirebaseCrashlytics tag
     * is enabled for them, so DEBUG and VERBOSE usually stay silent.
     */
    fun isCrashlyticsLoggable(level: Int): Boolean {
        return Log.INFO <= level || Log.isLoggable(
            "FirebaseCrashlytics",
            level
        )
    }

    /**
     * Logs with no throwable attached.
     */
    fun logDebug(msg: String) {
        if (isCrashlyticsLoggable(android.util.Log.DEBUG)) {
            android.util.Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    fun logVerbose(msg: String) {
        if (isCrashlyticsLoggable(android.util.Log.VERBOSE)) {
            android.util.Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    /**
     * Only this variant forwards a throwable to the log.
     */
    fun logWarning(
        msg: String,
        throwable: Exception
    ) {
        if (isCrashlyticsLoggable(android.util.Log.WARN)) {
            android.util.Log.w("FirebaseCrashlytics", msg, throwable)
        }
    }


    /**
     * The config must be a ke.d_2, or the cast throws. Each of the six encoders is registered for
     * exactly two classes, which makes twelve registrations in all.
     */
    fun registerEncoders(encoderConfig: je.a_2) {
        val dataEncoder = i8.c_2.a
        val config = encoderConfig as ke.d_2
        config.a(i8.o_2::class.java, dataEncoder)
        config.a(i8.i_2::class.java, dataEncoder)
        val rolloutAssignmentEncoder = i8.f_2.a
        config.a(i8.s_2::class.java, rolloutAssignmentEncoder)
        config.a(i8.l_2::class.java, rolloutAssignmentEncoder)
        val rolloutsStateEncoder = i8.d_2.a
        config.a(i8.q_2::class.java, rolloutsStateEncoder)
        config.a(i8.j_2::class.java, rolloutsStateEncoder)
        val appQualitySessionEncoder = i8.b_2.a
        config.a(i8.a_2::class.java, appQualitySessionEncoder)
        config.a(i8.h_2::class.java, appQualitySessionEncoder)
        val applicationEncoder = i8.e_2.a
        config.a(i8.r_2::class.java, applicationEncoder)
        config.a(i8.k_2::class.java, applicationEncoder)
        val sessionEncoder = i8.g_2.a
        config.a(i8.v_2::class.java, sessionEncoder)
        config.a(i8.n_2::class.java, sessionEncoder)
    }
}
