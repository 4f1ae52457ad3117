package ui.modifier

/**
 * How content is placed in a larger space: the UI toolkit's Alignment.
 */
typealias Alignment = androidx.compose.ui.Alignment

/**
 * How content is placed horizontally: the UI toolkit's Alignment.Horizontal.
 */
typealias HorizontalAlignment = androidx.compose.ui.Alignment.Horizontal
