package streams;

import android.os.IInterface;

/**
 * The binder interface of the Play asset-module service
 * ("com.google.android.play.core.assetpacks.protocol.IAssetModuleService"), as the asset pack
 * client holds it. The client makes no calls on it here.
 */
public interface AssetModuleService extends IInterface {
}
