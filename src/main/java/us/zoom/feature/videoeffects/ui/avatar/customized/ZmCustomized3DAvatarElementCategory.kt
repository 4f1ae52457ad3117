/*
 * Pairs a model code and a color code for a 3D avatar element category, where zero marks either
 * code as unset.
 */
package us.zoom.feature.videoeffects.ui.avatar.customized

import java.io.Serializable

data class ZmCustomized3DAvatarElementCategory(
    val modelCategory: Int = 0,
    val colorCategory: Int = 0,
) : Serializable {
    val categoryValue: Int
        get() = when {
            // Model takes precedence: (3, 5) yields 3, (0, 5) yields 5, and (0, 0) yields 0.
            isModel -> modelCategory
            isColor -> colorCategory
            else -> 0
        }

    val isModel: Boolean
        get() = modelCategory != 0
    val isColor: Boolean
        get() = colorCategory != 0
}
