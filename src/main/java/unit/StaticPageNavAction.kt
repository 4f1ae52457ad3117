package unit

/** The layout direction read from the composition (left-to-right or right-to-left). */
typealias StaticPageNavAction = androidx.compose.ui.unit.LayoutDirection
