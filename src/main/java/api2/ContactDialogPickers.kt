package api2

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.zentatra.medace.constants.CallBackSupportTimings
import com.zentatra.medace.databinding.DialogDoubtContactBinding
import fb.selectedCallbackTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Lets the user pick the call-back date (today or later) for the contact dialog; the date shown
 * in the dialog and the value handed to onPick are updated on confirm.
 */
fun showDatePicker(
    activity: FragmentActivity,
    binding: DialogDoubtContactBinding,
    selectedDate: Long,
    onPick: (Long) -> Unit
) {
    val constraints = CalendarConstraints.Builder()
        .setValidator(DateValidatorPointForward.now())
        .build()
    val picker = MaterialDatePicker.Builder.datePicker()
        .setSelection(selectedDate)
        .setCalendarConstraints(constraints)
        .build()
    picker.addOnPositiveButtonClickListener { selection ->
        binding.tvDate.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(selection))
        // onPick takes the chosen day at local midnight, as the dialog's default date is local.
        onPick(selection - TimeZone.getDefault().getOffset(selection))
    }
    picker.show(activity.supportFragmentManager, "CONTACT_DATE_PICKER")
}

/**
 * Lets the user pick one of the offered call-back time slots for the contact dialog.
 */
fun showTimeDialog(
    activity: FragmentActivity,
    binding: DialogDoubtContactBinding,
    slots: List<CallBackSupportTimings>,
    onPick: (CallBackSupportTimings) -> Unit
) {
    val labels = slots.map { it.label }.toTypedArray()
    val checked = labels.indexOf(binding.tvTime.text.toString())
    AlertDialog.Builder(activity)
        .setSingleChoiceItems(labels, checked) { dialog, which ->
            val slot = slots[which]
            binding.tvTime.text = slot.label
            selectedCallbackTime = slot.label
            onPick(slot)
            dialog.dismiss()
        }
        .show()
}
