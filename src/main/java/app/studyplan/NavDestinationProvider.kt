package app.studyplan

import androidx.fragment.app.Fragment
import com.google.android.gms.internal.measurement.f3_2

class NavDestinationProvider(
    private val fragment: Fragment,
    private val destinationId: Int
) : () -> Any {

    /**
     * Resolved on every call, not when the provider is constructed.
     */
    override fun invoke(): Any {
        return f3_2.l(fragment).getBackStackEntry(destinationId)
    }
}
