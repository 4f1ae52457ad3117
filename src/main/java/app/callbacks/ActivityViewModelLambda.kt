/*
 * Hands a ComponentActivity's view-model parts to a caller on demand. When invoked, it returns the
 * activity's default ViewModelProvider.Factory if kind is 0 or 2, and the activity's
 * ViewModelStore for any other kind.
 */
package app.callbacks

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelLambda(val activity: ComponentActivity, val kind: Int, ) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0,
            2 -> providerFactory()
            else -> viewModelStore()
        }
    }

    fun providerFactory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

    fun viewModelStore(): ViewModelStore {
        return activity.viewModelStore
    }

}
