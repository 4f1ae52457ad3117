package com.zentatra.medace.ui.account.torvalin

import android.widget.TextView
import app.binding.FurtherAssistanceBinding

/*
 * Names TorvaLinFragment uses for the contact card (FurtherAssistanceBinding).
 */

val FurtherAssistanceBinding.tvChat: TextView
    get() = chatText

val FurtherAssistanceBinding.tvMailId: TextView
    get() = mailIdText
