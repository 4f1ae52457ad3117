package layout

import arrange.ArrangeFunction

/**
 * Layout rule of a row (orientation 0) or column (orientation 1): how children are spread on the
 * main axis, the spacing between them (dp) and how they sit on the cross axis.
 */
class LinearMeasurePolicy(
    @JvmField val orientation: Int,
    @JvmField val arrangement: ArrangeFunction,
    @JvmField val spacing: Float,
    @JvmField val crossAxisAlignment: CrossAlignment,
)
