package com.belrozo.videobox.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.adapter.BaseViewHolder (not served): the
 * base view holder of the SDK's preview adapters.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
