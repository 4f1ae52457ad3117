/*
 * One entry with an image, a title and a subtitle, which Gson matches by property names.
 */
package com.zentatra.medace.api.subscription.getStarted

import com.zentatra.medace.api.subscription.subscriptionDetailsContent.Images

data class WhyMedace(
    val image: Images,
    val subTitle: String,
    val title: String
)
