/*
 * Wraps review questions in a parcelable response that reuses the list model's QuestionList type.
 */
package com.zentatra.medace.api.pelviren.question

import android.os.Parcelable
import com.zentatra.medace.api.pelviren.list.QuestionList
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestQuestionReviewResponse(val questions: List<QuestionList>): Parcelable
