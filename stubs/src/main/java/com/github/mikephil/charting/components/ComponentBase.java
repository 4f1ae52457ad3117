// Stands in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart, not served): a
// chart part that can be turned off; a is its enabled flag under the R8 name the app writes.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public boolean a = true;
}
