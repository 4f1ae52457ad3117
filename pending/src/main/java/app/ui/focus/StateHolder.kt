/*
 * Holds one IntPairState in a read-only property, adding no behavior.
 */
package app.ui.focus

class StateHolder(val state: IntPairState)
