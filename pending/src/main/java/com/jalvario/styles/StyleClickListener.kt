package com.jalvario.styles

import android.content.Context
import android.view.View
import androidx.appcompat.app.j_2
import androidx.fragment.app.c0_2
import api2.DateTimeUtils
import binding.DownloadEvent
import collect.ImmutableLists
import com.jalvario.styles.toolitems.styles.ARE_Style_Link
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.d0_2
import com.zentatra.medace.R
import com.belrozo.videobox.fragment.f_2
import com.belrozo.videobox.view.IMView
import com.belrozo.videobox.view.adapter.MultipartFilesAdapter
import com.belrozo.videobox.view.btrecycle.ToolbarRecycleButton
import com.belrozo.videobox.view.btrecycle.ZmBottomRecyclerItemType
import com.belrozo.videobox.view.mm.MMMessageItem
import com.belrozo.videobox.view.mm.message.MessageZAppCardView
import controls.SettingsTrackAdapter
import controls.TrackAdapter
import controls.TrackEntry
import app.prinovex.TopicDataHandler
import kotlin.jvm.internal.v_2
import mime.MimeTypeUtils
import overrides.TrackOverridesBuilder
import selection.TrackOverride
import source.TrackGroupInfo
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
    /**
     * Each type fixes the classes target, first and second must have. A mismatch throws
     * ClassCastException only when the click happens, not at construction.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> ARE_Link.b(target as ARE_Link, first as View, second as j_2, v)
            1 -> ARE_Style_Link.a(target as ARE_Style_Link, first as View, second as j_2, v)
            2 -> {
                target as TrackAdapter
                first as TrackGroupInfo
                second as TrackEntry
                val controlView = target.controlView
                val etVideoPlayer = controlView.player
                etVideoPlayer?.let {
                    val trackSelections = it.trackSelectionParameters
                    val trackSelectionParameters = trackSelections.overrides
                    val builder = TrackOverridesBuilder(trackSelectionParameters.overrideMap)
                    // The override selects only the chosen entry's track index within the group.
                    val trackGroupArray = ImmutableLists.of(second.trackIndex)
                    val trackSelection = TrackOverride(first, trackGroupArray)
                    val group = trackSelection.group
                    // clearType runs on the track type of the group's first format before the new
                    // override is stored under the group.
                    builder.clearType(MimeTypeUtils.trackTypeOf(group.formats[0].mimeType))
                    (builder.overrideMap as HashMap<TrackGroupInfo, TrackOverride>)[group] = trackSelection
                    val parameters = builder.build()
                    // Works on a copy of the disabled track types and removes this track's type,
                    // so choosing a track re-enables its type.
                    val select = HashSet(trackSelections.disabledTrackTypes)
                    select.remove(second.info.trackType)
                    val newTrackSelections = trackSelections.buildUpon().setOverrides(parameters).setDisabledTrackTypes(select).build()
                    controlView.player!!.trackSelectionParameters = newTrackSelections

                    val trackAdapter = target as SettingsTrackAdapter
                    // Only kind 0 writes the chosen label into subtitle slot 1; other kinds leave
                    // the subtitles unchanged.
                    when (trackAdapter.kind) {
                        0 -> trackAdapter.owner.settingsAdapter.subtexts[1] = second.label
                    }
                    // The settings window is dismissed only when a player exists, because this
                    // runs inside the let.
                    controlView.settingsWindow.dismiss()
                }
            }
            3 -> {
                val context = target as c0_2
                first as DownloadEvent
                second as v_2
                val title = context.getString(R.string.select_date)
                val constraintsBuilder = com.google.android.material.datepicker.b_2()
                val timeInMillis = d0_2.d().timeInMillis
                // DateValidatorPointForward makes only dates on or after the given time
                // selectable.
                constraintsBuilder.e = DateValidatorPointForward(timeInMillis)
                DateTimeUtils.showDatePicker(
                    context,
                    title,
                    constraintsBuilder.a(),
                    TopicDataHandler(1, first, second),
                    DefaultSupplier.NONE
                )
            }
            // Types 4 to 7 pass target, first, second and the clicked view to static handlers.
            // Every type above 7 reaches the last branch.
            4 -> f_2.Z3(target as f_2, first as String, second as String, v)
            5 -> IMView.a(target as IMView, first as Context, second as String, v)
            6 -> MultipartFilesAdapter.c_2.b(target as dm_2, first as MultipartFilesAdapter, second as MultipartFilesAdapter.c_2, v)
            7 -> com.belrozo.videobox.view.btrecycle.a_2.a(target as com.belrozo.videobox.view.btrecycle.a_2, first as ZmBottomRecyclerItemType, second as ToolbarRecycleButton, v)
            else -> MessageZAppCardView.f(target as MessageZAppCardView, first as IMainService, second as MMMessageItem, v)
        }
    }
}
