/*
 * Creates the LocalContentColor binding once, using FlowBuilder.localOf over the DefaultFactories
 * content-color factory.
 */
package animation;

import app.locals.FlowBuilder;
import app.slots.EditProfileBinding;

import app.compose2.DefaultFactories;

public abstract class ContentColorDefaults {
    public static final EditProfileBinding LocalContentColor = FlowBuilder.localOf(DefaultFactories.CONTENT_COLOR);
}
