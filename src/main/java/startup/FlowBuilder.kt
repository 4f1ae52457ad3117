package startup

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * Work the application runs at the very start of onCreate, before Hilt injects it.
 */
object FlowBuilder {

    /**
     * Initialises the default FirebaseApp from the app's resources, so the analytics and
     * messaging helpers can reach FirebaseApp.getInstance(). Without those resources Firebase
     * logs and leaves the default app uninitialised.
     */
    @JvmStatic
    fun setup(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
