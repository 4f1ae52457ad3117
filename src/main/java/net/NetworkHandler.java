package net;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Reads the signing certificates of an installed package.
 */
public interface NetworkHandler {
    Signature[] signaturesOf(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException;
}
