/*
 * Adapts the generated binding's static inflate to a function object. invoke forwards all three
 * arguments unchanged, so attachToParent true adds the inflated root to parent.
 */
package app.test.subjective

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zentatra.medace.databinding.FragmentBottomSheetPelvirenQuestionsBinding

/**
 * Exposes FragmentBottomSheetPelvirenQuestionsBinding.inflate as a function value, for places that
 * expect a three-argument inflater.
 */
object PelviRenQuestionsBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentBottomSheetPelvirenQuestionsBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentBottomSheetPelvirenQuestionsBinding {
        return FragmentBottomSheetPelvirenQuestionsBinding.inflate(inflater, parent, attachToParent)
    }
}
