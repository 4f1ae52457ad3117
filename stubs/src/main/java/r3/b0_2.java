package r3;

import android.os.Bundle;

/**
 * Stands in for NavDeepLinkBuilder's DeepLinkDestination: a = the destination id, b = its
 * arguments (may be null).
 */
public final class b0_2 {
    public final int a;

    public final Bundle b;

    public b0_2(int destinationId, Bundle arguments) {
        this.a = destinationId;
        this.b = arguments;
    }
}
