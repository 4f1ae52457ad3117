/*
 * Title and subtitle pair that Gson parses under the property names themselves.
 */
package com.zentatra.medace.api.subscription.getStarted

data class Desc(
    val subTitle: String,
    val title: String
)
