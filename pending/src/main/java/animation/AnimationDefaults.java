/*
 * Holds three DurationSpec constants that are built once when the class loads. fastSpec uses
 * DefaultEasing, while mediumSpec (150) and slowSpec (120) share a single FractionEasing(0.6f)
 * instance.
 */
package animation;

import app.animation.DefaultEasing;
import app.animation.DurationSpec;
import app.animation.FractionEasing;

public abstract class AnimationDefaults {
    public static final DurationSpec fastSpec;
    public static final DurationSpec mediumSpec;
    public static final DurationSpec slowSpec;

    static {
        FractionEasing easing = new FractionEasing(0.6f);
        fastSpec = new DurationSpec(120, 0, DefaultEasing.INSTANCE);
        mediumSpec = new DurationSpec(150, 0, easing);
        slowSpec = new DurationSpec(120, 0, easing);
    }
}
