package streams;

/**
 * Binder base of the asset-module service interface (AssetModuleService): the interface descriptor its binders
 * answer to.
 */
public final class AssetModuleServiceStub {
    /** The interface descriptor. */
    public static final String s = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService";

    private AssetModuleServiceStub() {
    }
}
