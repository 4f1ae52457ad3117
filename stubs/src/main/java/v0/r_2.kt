// Stand-in for an R8-renamed UI graphics class used only by text/SqlStatementVisitor.kt: a colour
// filter as the UI toolkit holds it, wrapping the platform ColorFilter.
package v0

import android.graphics.ColorFilter

class r_2(@JvmField val filter: ColorFilter)
