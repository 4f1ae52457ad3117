// Stand-in for an R8-renamed emoji2 helper (DefaultEmojiCompatConfig helper for API 28 and up):
// reads a package's signing certificates with PackageManager.GET_SIGNING_CERTIFICATES.
package androidx.emoji2.text;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

@TargetApi(28)
public class d_2 extends c_2 {
    @Override
    public Signature[] signaturesOf(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        SigningInfo info = manager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
        return info == null ? super.signaturesOf(manager, packageName) : info.getApkContentsSigners();
    }
}
