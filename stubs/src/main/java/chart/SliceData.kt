// Stands in for MPAndroidChart's com.github.mikephil.charting.data.PieData (not served) under the name
// app/testsummary/TestSummaryCallback.kt uses: the same stand-in class as y7.d_2 (MedAcePieChart.setData
// takes it), built as SliceData(dataSet).
package chart

typealias SliceData = y7.d_2
