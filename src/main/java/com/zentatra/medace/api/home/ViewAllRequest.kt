package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is non-null with no default, so callers must supply all four.
 */
data class ViewAllRequest(@c_2("subs_id") var subsId:String, @c_2("offset") var offset:Int, @c_2("page_size") var pageSize:Int, @c_2("type") var type:String,)
