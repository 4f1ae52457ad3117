/*
 * Holds one fixed list of five integer weights, some of them negative.
 */
package app.constants;

import filters.ViewUtils;

import java.util.List;

public abstract class WeightConstants {

    public static final List weights = ViewUtils.asList(new Integer[]{8, 2, -4, 1, -1});
}
