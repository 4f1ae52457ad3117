/*
 * Exposes labelTextStyle, a StaticLocal seeded with the DefaultFactories label text style factory.
 */
package animation;

import app.slots.StaticLocal;

import app.compose2.DefaultFactories;

public abstract class LabelTextDefaults {
    public static final StaticLocal labelTextStyle = new StaticLocal(DefaultFactories.LABEL_TEXT_STYLE);
}
