// Stand-in for an R8-renamed Coil internal used only by app/render/TaskDispatcher.kt: a is the set
// of MIME types whose EXIF data is read when reading it is cheap.
package s4

object l_2 {
    @JvmField
    val a: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
