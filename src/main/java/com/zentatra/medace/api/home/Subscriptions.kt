/*
 * Describes one subscription product as Gson reads it: identifiers, product name and code, a map
 * object, and lists of promos, courses, doubt-clearance sessions, MCQs and dissections.
 */
package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName
import com.zentatra.medace.model.Dissection

data class Subscriptions(

	@field:SerializedName("_id")
	var id: String? = null,

	@field:SerializedName("code")
	var code: String? = null,
	@field:SerializedName("prod_name")
	var prodName: String? = null,

	@field:SerializedName("prod_code")
	var prodCode: String? = null,

	@field:SerializedName("map")
	var map: MMap,

	@field:SerializedName("promos")
	var promos: MutableList<Promos>?,

	@field:SerializedName("courses")
	var courses: MutableList<Courses>,

	@field:SerializedName("doubt_clearance")
	var doubtClearance: MutableList<SessionsModel>,

	@field:SerializedName("mcq")
	var mcq: MutableList<MCQS>?,

	@field:SerializedName("dissection")
	var dissectionList: MutableList<Dissection>? = null,

	@Transient
	var isSelected :Boolean =false

)
