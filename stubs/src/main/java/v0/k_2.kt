// Stand-in for an R8-renamed UI graphics helper used only by text/SqlStatementVisitor.kt: a.a builds
// a platform BlendModeColorFilter (API 29) from a packed colour and a blend mode index.
package v0

import android.annotation.TargetApi
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter

@TargetApi(29)
class k_2 {
    fun a(color: Long, blendMode: Int): ColorFilter {
        val modes = BlendMode.values()
        val mode = modes[blendMode.coerceIn(0, modes.size - 1)]
        return BlendModeColorFilter((color ushr 32).toInt(), mode)
    }

    companion object {
        @JvmField
        val a = k_2()
    }
}
