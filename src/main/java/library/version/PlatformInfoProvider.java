/*
 * Component factory with two modes chosen by kind. In mode 0 it treats source as a PlatformInfo
 * and reads one app or device property from the container's Context, picked by that object's kind.
 * It then wraps the property with libraryName in a LibraryVersion. In any other mode it treats
 * source as a ProviderHolder and runs its factory inside a Trace section named by libraryName.
 */
package library.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;

import com.google.firebase.components.ComponentContainer;


import app.fenleto.ProviderFactory;
import fenleto.ProviderHolder;

import platform.PlatformKind;

public final class PlatformInfoProvider implements ProviderFactory {
    public final int kind;
    public final String libraryName;
    /**
     * Its type must match kind: for 0, a PlatformInfo that is also a PlatformKind; otherwise a
     * ProviderHolder. Any other type fails the cast.
     */
    public final Object source;

    public PlatformInfoProvider(Object obj, int kind, String libraryName) {
        this.kind = kind;
        this.libraryName = libraryName;
        this.source = obj;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String value;
        switch (this.kind) {
            case 0:
                PlatformInfo platformInfo = (PlatformInfo) this.source;
                Context context = (Context) container.get(Context.class);
                switch (((PlatformKind) platformInfo).kind) {
                    case 10:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            // For example, a target SDK of 33 gives "33". A null ApplicationInfo
                            // gives an empty string, as do the fallbacks of every case here.
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        } else {
                            value = "";
                            break;
                        }
                    case 11:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        } else {
                            value = "";
                            break;
                        }
                    case 12:
                        // Features are tested in this order and the first match wins, so a device
                        // declaring both television and watch reports "tv". A device declaring
                        // none of them gives "".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            break;
                        } else {
                            value = "";
                            break;
                        }
                    default:
                        // Every PlatformKind value other than 10, 11 and 12 lands here.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            // Spaces and slashes become underscores, so "a b/c" reports "a_b_c".
                            // When no installer is recorded, the value is "".
                            value = installerPackageName.replace(' ', '_').replace('/', '_');
                            break;
                        } else {
                            value = "";
                            break;
                        }
                }
                return new LibraryVersion(this.libraryName, value);
            default:
                ProviderHolder provider = (ProviderHolder) this.source;
                String sectionName = this.libraryName;
                try {
                    // endSection in the finally block closes the section even when create throws,
                    // so begin and end stay paired on this thread.
                    Trace.beginSection(sectionName);
                    return provider.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
