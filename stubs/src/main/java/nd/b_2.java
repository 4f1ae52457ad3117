package nd;

import android.util.Log;

import com.liulishuo.filedownloader.util.FileDownloadLog;

/**
 * Stands in for an R8-merged class: statics of FileDownloader's FileDownloadLog (e = debug log with
 * the caller as tag, j = log at a given android.util.Log priority). learn also uses the class only
 * as a key (an event type) in app/fenleto/ListenerRegistry.java.
 */
public final class b_2 {

    private b_2() {
    }

    public static void e(Object tag, String message) {
        FileDownloadLog.d(tag, message);
    }

    public static void j(int priority, Object tag, Throwable error, String format, Object... args) {
        switch (priority) {
            case Log.VERBOSE:
                FileDownloadLog.v(tag, format, args);
                break;
            case Log.DEBUG:
                FileDownloadLog.d(tag, format, args);
                break;
            case Log.INFO:
                FileDownloadLog.i(tag, format, args);
                break;
            case Log.WARN:
                FileDownloadLog.w(tag, format, args);
                break;
            default:
                if (error != null) {
                    FileDownloadLog.e(tag, error, format, args);
                } else {
                    FileDownloadLog.e(tag, format, args);
                }
                break;
        }
    }
}
