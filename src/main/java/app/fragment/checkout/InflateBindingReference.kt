/*
 * A function object that inflates CommonComposeLayoutBinding from an inflater, an optional parent
 * and an attach flag, for callers that expect a binding factory of that shape.
 */
package app.fragment.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CommonComposeLayoutBinding

object InflateBindingReference : (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeLayoutBinding {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): CommonComposeLayoutBinding = CommonComposeLayoutBinding
        .inflate(p0, p1, p2)
}
