/*
 * Exposes titleTextStyle, a StaticLocal seeded with the DefaultFactories title text style factory.
 */
package animation;

import app.slots.StaticLocal;

import app.compose2.DefaultFactories;

public abstract class TitleTextDefaults {
    public static final StaticLocal titleTextStyle = new StaticLocal(DefaultFactories.TITLE_TEXT_STYLE);
}
