package f0

/**
 * A set of CSS rules handed to the SVG renderer with the render options; b is the list of rules
 * (null when none were parsed).
 */
class j1_2(@JvmField var b: MutableList<Any>? = null)
