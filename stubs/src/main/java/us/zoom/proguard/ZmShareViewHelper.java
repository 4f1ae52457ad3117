package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.ui.view.share.ZmNewShareView;

/**
 * Stands in for the meeting SDK's ZmShareViewHelper (us.zoom.proguard, not served): finds the share
 * view in the meeting content, and checks the meeting's share state when the session is ready.
 */
public final class ZmShareViewHelper {
    private ZmShareViewHelper() {
    }

    /** The first share view inside the content, or null. */
    @Nullable
    public static View getShareView(@NonNull View content) {
        if (content instanceof ZmNewShareView) {
            return content;
        }
        if (content instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) content;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = getShareView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Tells the screens whose share is active now (SHARE_SOURCE_CHANGE), when one is. */
    public static void checkShareState() {
        ZmShareInfoUtil.notifyShareSourceChanged();
    }
}
