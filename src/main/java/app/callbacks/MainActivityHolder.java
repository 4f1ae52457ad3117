/*
 * Holds one MainActivity in a final field so it can be passed around as a single value.
 */
package app.callbacks;

import com.zentatra.medace.ui.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;
    
    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
