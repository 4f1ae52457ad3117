/*
 * Holds one shared DefaultValues instance, built once from the fixed arguments 4 and 0.
 */
package app.studyplan;

import defaults.DefaultValues;

public abstract class SharedDefaults {
	public static final DefaultValues DEFAULT_VALUES = new DefaultValues(4, 0);
}
