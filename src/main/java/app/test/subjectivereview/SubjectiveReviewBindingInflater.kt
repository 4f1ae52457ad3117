package app.test.subjectivereview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zentatra.medace.databinding.FragmentSubjectiveReviewBinding

/**
 * Builds the subjective review binding (fragment_subjective_review) in the shape of a generated
 * view binding inflate function. Every view the binding holds is required; the first missing one
 * throws NullPointerException naming its id.
 */
object SubjectiveReviewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubjectiveReviewBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentSubjectiveReviewBinding =
        FragmentSubjectiveReviewBinding.inflate(p1, p2, p3)
}
