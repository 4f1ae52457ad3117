/*
 * Returns the activity's default view-model CreationExtras each time it is invoked, calling the
 * activity's getter every time and holding nothing itself.
 */
package app.callbacks

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class CreationExtrasLambda(val activity: ComponentActivity, val kind: Int, ) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return creationExtras()
    }

    fun creationExtras(): androidx.lifecycle.viewmodel.CreationExtras {
        return activity.defaultViewModelCreationExtras
    }

}
