package com.zentatra.medace.api.subscription.studentfeedback

import com.google.gson.annotations.SerializedName
import com.zentatra.medace.api.subscription.subscriptionDetailsContent.Images

/**
 * One student's feedback shown on the subscription pages: photo, name, college, location, year,
 * the feedback text and a rating.
 */
data class StudentFeedback(
    @SerializedName("image")
    val image: Images,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("collage")
    val collage: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("year")
    val year: String? = null,
    @SerializedName("feedback")
    val feedback: String? = null,
    @SerializedName("ratings")
    val ratings: Int = 0
)
