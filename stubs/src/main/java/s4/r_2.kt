// Stand-in for an R8-renamed Coil internal used only by app/render/TaskDispatcher.kt: the SVG
// decoder. a is the source, b the options, c whether the viewBox size is used as the image size.
package s4

class r_2(@JvmField val a: e_2.Source, @JvmField val b: e_2.Options, @JvmField val c: Boolean)
