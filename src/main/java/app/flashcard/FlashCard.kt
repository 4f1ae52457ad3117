/*
 * Holds one card's question, answer, integer image fields and changeable bookmark flag.
 */
package app.flashcard

data class FlashCard(
    val question: String = "",
    val answer: String = "",
    var isBookMarked: Boolean = false,
    val questionImageUrl: Int = 0,
    val answerImageUrl: Int = 0,
)
