package na;

import android.os.Build;

/**
 * Stands in for an R8-renamed ExoPlayer internal reached only by the default branch of ptapp/mm/MessengerEventTask.java
 * (the player's Util): a is the device's SDK level.
 */
public final class d0_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private d0_2() {
    }
}
