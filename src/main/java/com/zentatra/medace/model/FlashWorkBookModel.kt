/*
 * Holds the title, description, card type text and FlashWorkBookType of one flashcard or workbook
 * entry, with value-style equality over all four fields.
 */
package com.zentatra.medace.model

import com.zentatra.medace.constants.FlashWorkBookType

class FlashWorkBookModel(
    val title: String,
    val desc:String,
    val typeOfCard:String,
    val type:FlashWorkBookType
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FlashWorkBookModel) return false

        if (title != other.title) return false
        if (desc != other.desc) return false
        if (typeOfCard != other.typeOfCard) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines the four field hashes with the multiplier 31, in the same order as equals checks
     * them, so equal models give equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + typeOfCard.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "FlashWorkBookModel(title=$title, desc=$desc, typeOfCard=$typeOfCard, type=$type)"
    }

}
