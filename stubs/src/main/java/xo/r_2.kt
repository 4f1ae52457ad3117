// Stand-in for Kotlin's empty list object (R8-renamed) used only by text/SqlStatementVisitor.kt.
package xo

object r_2 {
    @JvmField
    val r: List<Nothing> = emptyList()
}
