package runtime

import androidx.compose.runtime.Composer

/** Hands the composer of a layout node to the code that updates the node's modifier (a skippable update). */
class ComposerWrapper(@JvmField val composer: Composer)
