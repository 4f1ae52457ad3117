package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName as c_2

data class ViewAllData(
    @c_2("id") var id: String? = null,
    @c_2("title") var title: String? = null,
    @c_2("s_time") var sTime: Long? = null,
    @c_2("e_time") var eTime: Long? = null,
    @c_2("conf_ref") var confRef: String? = null,
    @c_2("topic") var topic: String? = null,
    @c_2("about") var about: String? = null,
    @c_2("mentors") var mentors: List<Mentors>?,
    @c_2("type") var type: String? = null,
    @c_2("img") var img:String?=null,
    @c_2("recommended") var recommended: String? = null,
    @c_2("updated_time") var updatedTime: Long? = null,
    @c_2("objs") var objs: String? = null,
    @c_2("code") var code: String? = null,
    @c_2("subs") var subs: List<Subs>? = null
) {
    /**
     * Rebuilt on every read. Kotlin renders a null img as the text "null", so this is never null.
     */
    val imageUrl:String
        get() = "https://media-cdn.example/${img}"
}
