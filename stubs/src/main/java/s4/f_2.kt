// Stand-in for an R8-renamed Coil internal used only by app/render/TaskDispatcher.kt: a decode
// result, the drawable and whether it was sampled or scaled.
package s4

import android.graphics.drawable.Drawable

class f_2(@JvmField val drawable: Drawable, @JvmField val isSampled: Boolean)
