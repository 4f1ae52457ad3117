// Stand-in for an R8-renamed emoji2 helper (DefaultEmojiCompatConfig helper before API 28): reads
// a package's signatures with PackageManager.GET_SIGNATURES.
package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import net.NetworkHandler;

public class c_2 implements NetworkHandler {
    @Override
    @SuppressWarnings("deprecation")
    public Signature[] signaturesOf(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
