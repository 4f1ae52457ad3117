/*
 * Routes one click to one of several handlers picked by an integer code fixed at construction. The
 * three opaque arguments are cast in each branch to the types that handler expects. So a code
 * paired with the wrong arguments fails with ClassCastException only when the view is clicked, not
 * when the listener is built.
 */
package com.jalvario.styles

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import api2.DateTimeUtils
import binding.DownloadEvent
import com.jalvario.styles.toolitems.styles.ARE_Style_Link
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.zentatra.medace.R
import com.belrozo.videobox.fragment.f_2
import com.belrozo.videobox.view.IMView
import com.belrozo.videobox.view.adapter.MultipartFilesAdapter
import com.belrozo.videobox.view.btrecycle.ToolbarRecycleButton
import com.belrozo.videobox.view.btrecycle.ZmBottomRecyclerItemType
import com.belrozo.videobox.view.mm.MMMessageItem
import com.belrozo.videobox.view.mm.message.MessageZAppCardView
import app.prinovex.TopicDataHandler
import kotlin.jvm.internal.Ref
import app.subscription2.DefaultSupplier
import us.zoom.module.api.IMainService
import us.zoom.proguard.dm_2

// Dispatches a click to one of several handlers chosen by type.
class StyleClickListener(
    val target: Any,
    val first: Any,
    val second: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // Codes 0 and 1 pass the clicked view, together with a view and an AlertDialog, to
            // ARE_Link and ARE_Style_Link.
            0 -> ARE_Link.b(target as ARE_Link, first as View, second as AlertDialog, v)
            1 -> ARE_Style_Link.a(target as ARE_Style_Link, first as View, second as AlertDialog, v)
            // Kind 2 was the video player's track-selection row click (a library lambda the
            // shrinker merged into this class); the app never creates that kind, and the player UI
            // library handles its own track rows.
            3 -> {
                val context = target as FragmentActivity
                // These bare casts throw early on wrong types; since first and second are vals,
                // they are smart-cast for the picker callback below.
                first as DownloadEvent
                second as Ref.LongRef
                val title = context.getString(R.string.select_date)
                val constraintsBuilder = CalendarConstraints.Builder()
                val timeInMillis = MaterialDatePicker.todayInUtcMilliseconds()
                // The validator disables every day before today, measured in UTC milliseconds, so
                // only today and later can be picked.
                constraintsBuilder.setValidator(DateValidatorPointForward.from(timeInMillis))
                // The picked millis go to a TopicDataHandler built with code 1 and the two cast
                // arguments.
                DateTimeUtils.showDatePicker(
                    context,
                    title,
                    constraintsBuilder.build(),
                    { millis -> TopicDataHandler(1, first, second)(millis) },
                    { DefaultSupplier.NONE() }
                )
            }
            // Codes 4 to 7 forward the clicked view to the matching handler; any code not listed,
            // 2 included, falls through to the MessageZAppCardView branch.
            4 -> f_2.Z3(target as f_2, first as String, second as String, v)
            5 -> IMView.a(target as IMView, first as Context, second as String, v)
            6 -> MultipartFilesAdapter.c_2.b(target as dm_2, first as MultipartFilesAdapter, second as MultipartFilesAdapter.c_2, v)
            7 -> com.belrozo.videobox.view.btrecycle.a_2.a(target as com.belrozo.videobox.view.btrecycle.a_2, first as ZmBottomRecyclerItemType, second as ToolbarRecycleButton, v)
            else -> MessageZAppCardView.f(target as MessageZAppCardView, first as IMainService, second as MMMessageItem, v)
        }
    }
}
