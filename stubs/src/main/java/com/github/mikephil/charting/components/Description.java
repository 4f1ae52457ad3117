// Stands in for com.github.mikephil.charting.components.Description (MPAndroidChart, not served): the
// chart's description text. The app turns it off (a = false); this stand-in draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
