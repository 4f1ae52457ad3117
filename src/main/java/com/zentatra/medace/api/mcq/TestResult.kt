/*
 * Gson maps one answered question onto these fields, pairing the user's ans_choice with the key
 * answer and the skip, guess and marked_view flags.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName

/**
 * Only the bookmark, feedback and note ids are nullable, so a result may lack any of them while
 * every other field is declared non-null.
 */
data class TestResult(
    @SerializedName("questionText")
    var questionText: String,
    /**
     * Question number
     */
    @SerializedName("qid")
    var questionNo: Int,
    @SerializedName("pblockid")
    var pblockid: String,
    /**
     * User answer
     */
    @SerializedName("ans_choice")
    var ansChoice: String,
    /**
     * Key answer
     */
    @SerializedName("answer")
    var answer: String,
    @SerializedName("marked_view")
    var markedView: Boolean,
    /**
     * True if the question was skipped
     */
    @SerializedName("skip")
    var skip: Boolean,
    @SerializedName("guess")
    var guess: Boolean,
    @SerializedName("bmk_id")
    var bmkId: String?,
    @SerializedName("bmk_category")
    var bmkCategory: String?,
    @SerializedName("feedback_id")
    var feedbackId: String?,
    @SerializedName("note_id")
    var noteId: String?
)
