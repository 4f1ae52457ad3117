/*
 * Wraps the generated notification binding's inflate call in a singleton function object, so it
 * can be passed wherever a (LayoutInflater, ViewGroup?, Boolean) binding factory is expected;
 * arguments are forwarded unchanged.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zentatra.medace.databinding.FragmentNotificationBinding

@Suppress("UNCHECKED_CAST", "UNUSED", "UNUSED_ANONYMOUS_PARAMETER")
object FragmentNotificationBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationBinding {
    override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
    ): FragmentNotificationBinding =
            FragmentNotificationBinding.inflate(
                    inflater,
                    container,
                    attachToParent
            )
}
