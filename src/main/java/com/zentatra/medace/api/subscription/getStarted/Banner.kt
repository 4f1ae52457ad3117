/*
 * Banner with an image, a title and a subtitle; it has no annotations, so Gson matches JSON keys
 * by property name.
 */
package com.zentatra.medace.api.subscription.getStarted

import com.zentatra.medace.api.subscription.subscriptionDetailsContent.Images

data class Banner(
    val image : Images,
    val subTitle : String,
    val title : String
)
