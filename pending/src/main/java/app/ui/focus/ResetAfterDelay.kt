/*
 * Calls s.b.d with a2.g_2(s.c), then sets s.d.value to false.
 */
package app.ui.focus

suspend fun resetAfterDelay(s: TimerOwner) {
    s.b.d(a2.g_2(s.c))
    s.d.value = false
}
