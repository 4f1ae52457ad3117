package com.zentatra.medace.ui.checkyourmemory.workbooktest

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zentatra.medace.constants.FlashWorkBookType

/**
 * Arguments of the workbook page: its topic ([title]), the line under it ([subTitle]) and the
 * kind of page ([quavaTixType]: written or picture); keys as TpDashboardToQuavaTixAction writes.
 */
data class QuavaTixFragmentArgs(
    val title: String,
    val subTitle: String,
    val quavaTixType: FlashWorkBookType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuavaTixFragmentArgs {
            bundle.classLoader = QuavaTixFragmentArgs::class.java.classLoader
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing or null")
            val subTitle = bundle.getString("subTitle") ?: ""
            @Suppress("DEPRECATION")
            val type = bundle.getSerializable("quavaTixType") as? FlashWorkBookType
                ?: FlashWorkBookType.WORKBOOK_CARD
            return QuavaTixFragmentArgs(title, subTitle, type)
        }
    }
}
