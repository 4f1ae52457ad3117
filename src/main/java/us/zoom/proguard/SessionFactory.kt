/*
 * Builds a new MessengerSessionImpl for the given MessengerInstance on every create call.
 */
package us.zoom.proguard

object SessionFactory {
    const val FLAG_NONE = 0

    fun create(inst: MessengerInstance): MessengerSession {
        return MessengerSessionImpl(inst)
    }
}
