// Stand-in for R8-merged Kotlin collection helpers used only by text/SqlStatementVisitor.kt:
// H0 and G0 copy a range of an array into another (Kotlin's copyInto).
package xo

object l_2 {
    @JvmStatic
    fun H0(destinationOffset: Int, startIndex: Int, source: IntArray, destination: IntArray, endIndex: Int) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
    }

    @JvmStatic
    fun G0(destinationOffset: Int, startIndex: Int, endIndex: Int, source: Array<Any?>, destination: Array<Any?>) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
    }
}
