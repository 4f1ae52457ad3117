package app.accessibility;

import android.os.Bundle;

/**
 * The arguments of an accessibility action; each action type reads its own keys from the bundle.
 */
public abstract class AccessibilityCompatBase {
    public Bundle arguments;
}
