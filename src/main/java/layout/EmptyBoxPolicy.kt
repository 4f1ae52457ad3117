package layout

import androidx.compose.ui.layout.MeasurePolicy

/** Measure policy of a box without children: it takes the smallest size its constraints allow. */
object EmptyBoxPolicy {
    @JvmField
    val DEFAULT: MeasurePolicy = MeasurePolicy { _, constraints ->
        layout(constraints.minWidth, constraints.minHeight) {}
    }
}
