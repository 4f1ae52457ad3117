/*
 * Feature entry that pairs an icon image with a title, keyed by property names.
 */
package com.zentatra.medace.api.subscription.getStarted

import com.zentatra.medace.api.subscription.subscriptionDetailsContent.Images

data class Feature(
    val icon : Images,
    val title : String

)
