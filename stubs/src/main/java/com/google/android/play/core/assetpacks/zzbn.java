// Stand-in for an internal class of Play Asset Delivery (com.google.android.play:asset-delivery is
// not served): the state of an asset pack update handed to the pack listeners.
package com.google.android.play.core.assetpacks;

public final class zzbn {
    public final String packName;
    public final int status;

    public zzbn(String packName, int status) {
        this.packName = packName;
        this.status = status;
    }
}
