package runtime

import androidx.compose.runtime.Composer

/**
 * The composer lowered layout code drives. Compose's own implementation class is internal to the
 * runtime, so this names the public Composer and maps the lowered group calls onto its API.
 */
typealias ComposerImpl = Composer

/** Opens a replaceable group with the given key. */
fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

/** Closes the innermost open node ([isNode]) or replaceable group. */
fun Composer.endGroup(isNode: Boolean) {
    if (isNode) endNode() else endReplaceableGroup()
}

/**
 * Whether a node must be created or reused next. The public createNode/useNode clear it
 * themselves, so writes have nothing left to do and reads see false.
 */
var Composer.nodeExpected: Boolean
    get() = false
    set(@Suppress("UNUSED_PARAMETER") value) {}
