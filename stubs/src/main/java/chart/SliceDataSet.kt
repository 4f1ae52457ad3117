// Stands in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (not served) under the name
// app/testsummary/TestSummaryCallback.kt uses: the same stand-in class as y7.e_2 (SliceDataSet(entries);
// sliceSpace, selectionShift, colors, drawValues).
package chart

typealias SliceDataSet = y7.e_2
