/*
 * Adapts the generated get-started binding's inflate call into a function taking an inflater, an
 * optional parent and an attach flag, so it can be passed as a function value.
 */
package app.ui.hilt

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zentatra.medace.databinding.FragmentGetStartedBinding

object GetStartedBindingFactory : Function3<@ParameterName(name = "p0") LayoutInflater, @ParameterName(name =
    "p1") ViewGroup?, @ParameterName(name = "p2") Boolean, FragmentGetStartedBinding> {

    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentGetStartedBinding = FragmentGetStartedBinding.inflate(p0,p1,p2)

}
