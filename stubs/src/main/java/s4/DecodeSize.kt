// Stand-in for Coil's request size as the decoders in app/render/TaskDispatcher.kt read it: a is
// the width, b the height, in pixels; null means undefined in that dimension, and both undefined
// is the original size of the image.
package s4

class DecodeSize(@JvmField val a: Int?, @JvmField val b: Int?) {
    val isOriginal: Boolean
        get() = a == null && b == null

    companion object {
        @JvmField
        val ORIGINAL = DecodeSize(null, null)
    }
}
