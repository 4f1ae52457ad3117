/*
 * Paging request body: subscription id, start offset, page size and item type, sent under
 * snake_case JSON keys.
 */
package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName

data class ViewAllRequest(@SerializedName("subs_id") var subsId:String, @SerializedName("offset") var offset:Int, @SerializedName("page_size") var pageSize:Int, @SerializedName("type") var type:String,)
