package app.test.subjective

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SubjectiveBinding

/**
 * Builds the subjective screen binding (fragment_testsubjective) from (inflater, parent,
 * attachToParent) in the shape of a generated view binding inflate function. Every view the
 * binding holds must be in the layout; the first missing one throws NullPointerException naming
 * its id.
 */
object SubjectiveBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SubjectiveBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SubjectiveBinding =
        SubjectiveBinding.inflate(inflater, parent, attachToParent)
}
