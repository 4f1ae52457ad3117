package streams;

/**
 * Binder base of the asset-module service interface (s_2): the interface descriptor its binders
 * answer to.
 */
public final class r_2 {
    /** The interface descriptor. */
    public static final String s = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService";

    private r_2() {
    }
}
