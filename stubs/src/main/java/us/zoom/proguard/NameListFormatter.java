package us.zoom.proguard;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

import java.util.List;

/**
 * Stands in for the meeting SDK's NameListFormatter (us.zoom.proguard, not served): puts a list of
 * names into a text pattern with one %s ("Posted in %s") and shows it in the view.
 */
public final class NameListFormatter {
    private NameListFormatter() {
    }

    public static void showNameList(@Nullable IMProtos.MucNameList nameList, int count, @NonNull TextView view,
                                    @Nullable List<String> names, boolean includeSelf, @NonNull String pattern) {
        String joined = names == null ? "" : TextUtils.join(", ", names.subList(0, Math.min(count, names.size())));
        view.setText(String.format(pattern, joined));
    }

    /** The same as showNameList (the starred list's name for it). */
    public static void setNamesText(@Nullable IMProtos.MucNameList nameList, int count, @NonNull TextView view,
                                    @Nullable List<String> names, boolean includeSelf, @NonNull String pattern) {
        showNameList(nameList, count, view, names, includeSelf, pattern);
    }

    public static void setNameListText(@Nullable IMProtos.MucNameList nameList, int count, @NonNull TextView view,
                                       @Nullable List<String> names, boolean includeSelf, @NonNull String pattern) {
        showNameList(nameList, count, view, names, includeSelf, pattern);
    }
}
