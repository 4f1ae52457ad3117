package androidx.emoji2.text;

import android.util.Log;

import java.util.Locale;

/**
 * A small named helper chosen by kind (own code R8 placed in this package): kind 5 is a marker
 * symbol compared by identity (toString gives "<name>"); kind 0 is a logger whose tag is name,
 * with b info, c error and f debug lines.
 */
public final class t_2 {
    public final String name;
    public final int kind;

    public t_2(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    public t_2(int kind) {
        this(null, kind);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(Locale.US, message, args);
    }

    public void b(String message, Object... args) {
        if (Log.isLoggable(name, Log.INFO)) {
            Log.i(name, format(message, args));
        }
    }

    public void c(String message, Object... args) {
        if (Log.isLoggable(name, Log.ERROR)) {
            Log.e(name, format(message, args));
        }
    }

    public void f(String message) {
        if (Log.isLoggable(name, Log.DEBUG)) {
            Log.d(name, message);
        }
    }

    @Override
    public String toString() {
        return kind == 5 ? "<" + name + ">" : super.toString();
    }
}
