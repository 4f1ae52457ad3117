package navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

/**
 * Moves the registry to the state after the event (LifecycleRegistry.handleLifecycleEvent), under
 * the short name NavigationUtils calls it by.
 */
internal fun LifecycleRegistry.f(event: Lifecycle.Event) = handleLifecycleEvent(event)
