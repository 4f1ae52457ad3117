// Stand-in for an R8-renamed Coil internal used only by app/render/TaskDispatcher.kt: metadata of
// an image read from a resource, v its density.
package s4

class n_2(@JvmField val v: Int)
