package us.zoom.libtools.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * Stands in for the meeting SDK's us.zoom.libtools.utils.ZmMimeTypeUtils (not served): puts text on
 * the clipboard; tells whether an installed app can view a file.
 */
public final class ZmMimeTypeUtils {
    private ZmMimeTypeUtils() {
    }

    /** False when there is no context, no clipboard or no text. */
    public static boolean copyText(@Nullable Context context, @Nullable CharSequence text) {
        if (context == null || text == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    /** The MIME type for the file's extension, or null. */
    @Nullable
    public static String getMimeTypeOfFile(@Nullable File file) {
        if (file == null) {
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
    }

    /** True when some installed activity answers ACTION_VIEW for the file's type. */
    public static boolean hasAppToOpen(@Nullable Context context, @Nullable File file) {
        if (context == null || file == null) {
            return false;
        }
        String type = getMimeTypeOfFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type != null ? type : "*/*");
        PackageManager pm = context.getPackageManager();
        return pm != null && !pm.queryIntentActivities(intent, 0).isEmpty();
    }
}
