/*
 * Describes one policy page entry: its title, address, a selection flag that can change, and the
 * StaticPages value it opens.
 */
package com.zentatra.medace.model

import com.zentatra.medace.constants.StaticPages

class PoliciesModel(
    val title: String,
    val policyURL: String,
    var isSelected: Boolean,
    val selectedStaticPage: StaticPages
) {

    /**
     * isSelected is part of equality, so toggling it makes an entry unequal to a copy taken before
     * the change; since hashCode uses it too, its hash changes as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PoliciesModel) return false

        if (title != other.title) return false
        if (policyURL != other.policyURL) return false
        if (isSelected != other.isSelected) return false
        if (selectedStaticPage != other.selectedStaticPage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + policyURL.hashCode()
        // A selected page hashes as 1, an unselected one as 0.
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + selectedStaticPage.hashCode()
        return result
    }

    override fun toString(): String {
        return "PoliciesModel(title=$title, policyURL=$policyURL, isSelected=$isSelected," +
                " selectedStaticPage=$selectedStaticPage)"
    }

}
