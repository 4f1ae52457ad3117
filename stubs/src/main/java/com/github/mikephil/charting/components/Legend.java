// Stands in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served): the chart's
// legend. The app turns it off (a = false); this stand-in draws none.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
