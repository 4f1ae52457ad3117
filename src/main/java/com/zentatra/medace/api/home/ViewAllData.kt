/*
 * Gson-mapped model for one item in a view-all list, with optional session fields, nested mentors
 * and subs lists, and a derived image address.
 */
package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName

data class ViewAllData(
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("s_time") var sTime: Long? = null,
    @SerializedName("e_time") var eTime: Long? = null,
    @SerializedName("conf_ref") var confRef: String? = null,
    @SerializedName("topic") var topic: String? = null,
    @SerializedName("about") var about: String? = null,
    @SerializedName("mentors") var mentors: List<Mentors>?,
    @SerializedName("type") var type: String? = null,
    @SerializedName("img") var img:String?=null,
    @SerializedName("recommended") var recommended: String? = null,
    @SerializedName("updated_time") var updatedTime: Long? = null,
    @SerializedName("objs") var objs: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("subs") var subs: List<Subs>? = null
) {
    /**
     * Recomputed on every read by appending img to a fixed media host base; a null img yields a
     * path ending in the text "null".
     */
    val imageUrl:String
        get() = "https://media-cdn.example/${img}"
}
