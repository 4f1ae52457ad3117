/*
 * Date and time helpers: Material date and time pickers that report choices through callbacks, a
 * constraint that limits date choices to today onward, and conversions between epoch milliseconds
 * and display text or truncated values. formatDate uses a time zone from a lazily loaded supplier,
 * while truncation, time-of-day text and hour/minute changes use the device's default Calendar and
 * zone. Both pickers attach to the activity's support fragment manager under fixed tags. The
 * result of createFutureDateConstraints can be passed straight to showDatePicker.
 */
package api2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.studyplan.ContentsTimeCallback
import app.subscription2.DefaultSupplier
import logging.AppLoggerHolder
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.zentatra.medace.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    /**
     * The first access invokes the supplier and casts its result, which throws if the result is
     * not a TimeZone.
     */
    private val timeZone by lazy { DefaultSupplier.SUPPLIER_25.invoke() as java.util.TimeZone }
    private val supplier24 by lazy { DefaultSupplier.SUPPLIER_24 }

    fun showDatePicker(
        activity: FragmentActivity,
        tag: String,
        calendarConstraints: CalendarConstraints,
        onDateSelect:(Long) ->Unit,
        onDismiss : () -> Unit
    ) {
        val m = MaterialDatePicker.Builder.datePicker()
        m.setTitleText(tag)
        m.setCalendarConstraints(calendarConstraints)
        m.setTheme(R.style.ThemeOverlay_App_DatePicker)
        val picker = m.build()
        // The selection of a single-date MaterialDatePicker is the chosen day's UTC-midnight time
        // in milliseconds, delivered as a Long.
        picker.addOnPositiveButtonClickListener {
            it as Long
            onDateSelect(it)

        }
        picker.addOnDismissListener {
            onDismiss()
        }
        picker.show(activity.supportFragmentManager, "DATE_PICKER_TAG")
    }

    fun showTimePicker(
        activity: FragmentActivity,
        timeCallback: ContentsTimeCallback,
        onDismiss : () -> Unit
    ) {
        val timeData = MaterialTimePicker.Builder()
        timeData.setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
        timeData.setTheme(R.style.ThemeOverlay_App_TimePicker)
        timeData.setTitleText("")
        val bld = timeData.build()
        bld.addOnPositiveButtonClickListener(View.OnClickListener {
            // MaterialTimePicker reports hour in 24-hour form (0 to 23), whatever clock mode is
            // shown.
            timeCallback.invoke(bld.hour, bld.minute)
        })
        bld.addOnDismissListener(DialogInterface.OnDismissListener { onDismiss() })

        bld.show(activity.supportFragmentManager, "TIME_PICKER_TAG")
    }

    /**
     * LocalTime wraps at 24 hours, so seconds are taken modulo a day: 90000 becomes 01:00:00, and
     * -5 becomes 23:59:55.
     */
    fun formatDuration(seconds: Int): String? {
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        val time = LocalTime.MIN.plusSeconds(seconds.toLong())
        val formattedTime = formatter.format(time)
        val timeParts = formattedTime.split(":")

        val hours = timeParts[0]
        val minutes = timeParts[1]
        val remainingSeconds = timeParts[2]

        // With any hours the seconds are dropped, so 3725 gives "01:02"; below an hour minutes and
        // seconds are shown, so 125 gives "02:05".
        return when {
            hours.toInt() > 0 -> {
                "$hours:$minutes"
            }

            minutes.toInt() < 60 -> {
                "$minutes:$remainingSeconds"
            }

            else -> {
                ""
            }
        }
    }


    // ✅ Function to create CalendarConstraints that only allow dates from the current date on
    fun createFutureDateConstraints(): CalendarConstraints {
        // The picker's days are UTC midnights, so the point is today's, not the current instant.
        val todayDate = MaterialDatePicker.todayInUtcMilliseconds()
        return CalendarConstraints.Builder()
            .apply {
                // DateValidatorPointForward allows days on or after the given point, so today
                // itself stays selectable.
                setValidator(DateValidatorPointForward.from(todayDate))
            }
            .build()
    }

    /** formatDate, with "" when formatting fails. */
    fun formatTimestamp(factor: Int, timeStamp: Long, format: String): String =
        formatDate(factor, timeStamp, format) ?: ""

    /**
     * timeStamp times factor must give milliseconds: factor 1000 turns epoch seconds 1700000000
     * into 1700000000000 ms. The product is a Long.
     */
    fun formatDate(factor:Int, timeStamp: Long, CURRENT_FORMAT_OUT: String): String? {
        val d = Date((timeStamp*factor))
        var out:String? = null
        try {
            // The English locale keeps month and day names the same whatever the device language
            // is.
            val dateFormat = SimpleDateFormat(CURRENT_FORMAT_OUT, Locale.ENGLISH)
            // The supplier's zone is used instead of the device default, so the text depends only
            // on that zone.
            dateFormat.timeZone = timeZone
            out =  dateFormat.format(d)
            AppLoggerHolder.logger.debug("date",out)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return out
    }

    /**
     * Clears hour, minute and second in the default zone, then formats and parses with
     * DATE_FORMAT, so only the fields in that pattern survive. For example, "yyyy-MM-dd" gives
     * local midnight of that day. A pattern whose output cannot be parsed back makes parse throw
     * ParseException.
     */
    fun truncateToDayMillis(timeMillis: Long, DATE_FORMAT: String): Long {
        val dateFormat = SimpleDateFormat(DATE_FORMAT) // Move this outside if creation is expensive
        val calendar = Calendar.getInstance().apply {
            setTimeInMillis(timeMillis)
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            // Milliseconds are reset by SimpleDateFormat parsing
        }
        // Format and parse to keep only the fields the format contains
        val date = dateFormat.parse(dateFormat.format(calendar.time))
        return date?.time ?: 0L // Provide a default value (like 0) if parsing returns null
    }

    fun formatTimeOfDay(millis:Long?): String {
        // A null time gives an empty string rather than a formatted value.
        if(millis == null) return ""
        val calendar = Calendar.getInstance().apply {
            timeInMillis = millis
        }
        // Calendar.HOUR is 0 at twelve o'clock; a 12-hour clock shows 12
        val hour = calendar.get(Calendar.HOUR).let { if (it == 0) 12 else it }

        // For example, 13:05 local gives "01:05 PM" and 00:30 gives "12:30 AM".
        return if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            String.format("%02d:%02d %s", hour, calendar.get(Calendar.MINUTE), "AM")
        } else {
            String.format("%02d:%02d %s", hour, calendar.get(Calendar.MINUTE), "PM")
        }
    }

    /**
     * Sets the Calendar.HOUR and MINUTE fields on millis in the default zone; its date, seconds
     * and milliseconds are kept.
     */
    fun withHourAndMinute(hour: Int, minute: Int, millis:Long): Long {
        val inputCalendar = Calendar.getInstance().apply {
            timeInMillis = millis

        }
        inputCalendar.set(Calendar.HOUR, hour)
        inputCalendar.set(Calendar.MINUTE, minute)
        return inputCalendar.timeInMillis
    }



}
