/*
 * Handles clicks for the callback time-slot picker, where each of the two public constructors
 * fixes caseId and what param1 to param3 hold. Case 1 toggles the slot list and fills it with an
 * adapter whose ItemSelectListener writes the chosen slot into the shared Ref. Case 0 later reads
 * that Ref to turn the slot into a start time and an end time for the listener.
 */
package api2

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.binding.ItemTimeSlotBinding
import app.binding.ItemRecentUpdatesFilterBinding
import app.ui.adapters.ItemListAdapter
import adapterdelegates.LabelDelegate
import com.zentatra.medace.constants.CallBackSupportTimings
import filters.ViewUtils
import kotlin.jvm.internal.Ref

class TimeSlotClickListener private constructor(
    private val caseId: Int,
    private val param1: Any,
    private val param2: Any,
    private val param3: Any,
    private val param4: Ref.ObjectRef<CallBackSupportTimings?>
) : View.OnClickListener {

    constructor(
        binding: ItemTimeSlotBinding,
        context: FragmentActivity,
        itemList: List<CallBackSupportTimings>,
        ref: Ref.ObjectRef<CallBackSupportTimings?>
    ) : this(1, binding, context, itemList, ref)

    constructor(
        alertDialog: AlertDialog,
        timeRanges: Ref.LongRef,
        ref: Ref.ObjectRef<CallBackSupportTimings?>,
        listener: (Pair<Long, Long>) -> Unit
    ) : this(0, alertDialog, timeRanges, listener, ref)

    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val alertDialog = param1 as AlertDialog
                val timeRanges = param2 as Ref.LongRef
                val listener = param3 as (Pair<Long, Long>) -> Unit

                alertDialog.dismiss()
                // A slot must be chosen first, because element!! throws while the Ref is still
                // null. For a timeRange of (10, 12), the listener gets withHourAndMinute(10, 0,
                // base) and withHourAndMinute(12, 0, base), where base is timeRanges.element.
                val startTime = (param4.element!!.timeRange.first as Number).toInt()
                val firstTime = DateTimeUtils.withHourAndMinute(startTime, 0, timeRanges.element)
                val lastTime = DateTimeUtils.withHourAndMinute(
                    (param4.element!!.timeRange.second as Number).toInt(),
                    0,
                    timeRanges.element)
                listener.invoke(Pair(firstTime, lastTime))
            }

            else -> {
                val binding = param1 as ItemTimeSlotBinding
                val context = param2 as FragmentActivity
                val itemList = param3 as List<CallBackSupportTimings>

                val container = binding.cLTimeSelection
                if (container.visibility == View.VISIBLE)
                    ViewUtils.hide(container)
                else
                    ViewUtils.show(container)

                // A new delegate and a new adapter are built and submitted on every click,
                // including the click that hides the container.
                val delegate = LabelDelegate(
                    ItemRecentUpdatesFilterBinding.inflate(
                        LayoutInflater.from(context), null))
                val adapter = ItemListAdapter(
                    ItemSelectListener(0, binding, param4), delegate)
                binding.filterTitle.adapter = adapter
                adapter.submitList(itemList)
            }
        }
    }
}
