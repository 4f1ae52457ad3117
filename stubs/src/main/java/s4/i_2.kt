// Stand-in for an R8-renamed Coil internal used only by app/render/TaskDispatcher.kt: the EXIF
// transform of an image, a whether it is flipped, b its rotation in degrees; c is no transform.
package s4

class i_2(@JvmField val a: Boolean, @JvmField val b: Int) {
    companion object {
        @JvmField
        val c = i_2(false, 0)
    }
}
