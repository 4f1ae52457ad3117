/*
 * Holds a chosen file's Uri and FileType plus mutable naming fields.
 */
package com.zentatra.medace.model

import android.net.Uri
import androidx.annotation.Keep
import constants.FileType

@Keep
data class CreateNotesModel(
    val uri: Uri,
    val fileType: FileType
){
    var realPath: String? = null
    /**
     * Defaults to the text "null", not a null reference.
     */
    var imageURL: String = "null"
    var fileName: String = ""
}
