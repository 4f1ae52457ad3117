/*
 * Holds one question, its correct answer, optional image ids and a mutable user answer.
 */
package com.zentatra.medace.api.quavatix

data class QuavaTixData(
    val id: Int,
    val question: String?,
    val correctAnswer: String,
    var userAnswer: String?,
    val questionImage:Int?,
    val answerImage:Int?
)
