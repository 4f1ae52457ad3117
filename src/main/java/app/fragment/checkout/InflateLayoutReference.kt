/*
 * The same three-argument inflater as InflateBindingReference, but its return type is inferred
 * from CommonComposeLayoutBinding.inflate rather than declared.
 */
package app.fragment.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CommonComposeLayoutBinding

object InflateLayoutReference :
    (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeLayoutBinding {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ) = CommonComposeLayoutBinding.inflate(p0, p1, p2)
}
