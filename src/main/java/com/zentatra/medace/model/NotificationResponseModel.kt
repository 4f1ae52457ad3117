/*
 * Holds the fields of a notification payload (route, body, type, program type and title), each
 * optional, as Gson reads them from the JSON keys named by @SerializedName. As a Parcelable it is
 * written as five strings in field order. The private constructor, reached through CREATOR,
 * rebuilds it by reading them back in that same order. Equality and hashing cover all five fields,
 * private ones included.
 */
package com.zentatra.medace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NotificationResponseModel(
    @SerializedName("action_route") val actionRoute: String?,
    @SerializedName("body") private val body: String?,
    @SerializedName("notification_type") private val notificationType: String?,
    @SerializedName("program_type") val programType: String?,
    @SerializedName("title") private val title: String?
) :Parcelable{
    companion object CREATOR : Parcelable.Creator<NotificationResponseModel> {
        override fun createFromParcel(parcel: Parcel): NotificationResponseModel {
            return NotificationResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads five strings in the order writeToParcel writes them; because every field is nullable,
     * a string written as null comes back as null without failing.
     */
    private constructor(parcel: Parcel) : this( parcel.readString(),parcel.readString(),
        parcel.readString(),parcel.readString(),parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is NotificationResponseModel) return false

        if (actionRoute != other.actionRoute) return false
        if (body != other.body) return false
        if (notificationType != other.notificationType) return false
        if (programType != other.programType) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Starts from actionRoute's hash, or 0 when it is null, then for each later field multiplies
     * by 31 and adds that field's hash or 0; with all five fields null the result is 0.
     */
    override fun hashCode(): Int {
        var result = actionRoute?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (notificationType?.hashCode() ?: 0)
        result = 31 * result + (programType?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationResponseModel(actionRoute=$actionRoute, body=$body," +
                " notificationType=$notificationType, programType=$programType, title=$title)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(actionRoute)
            writeString(body)
            writeString(notificationType)
            writeString(programType)
            writeString(title)
        }
    }
}
