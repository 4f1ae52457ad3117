/*
 * Parcelable holder for a user's name, phone and email, plus a mutable registration flag.
 */
package com.zentatra.medace.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AuthenticationDataModel(
    val name: String?,
    val phoneNumber: String?,
    val email: String?,
    var isRegistration: Boolean,
) : Parcelable
