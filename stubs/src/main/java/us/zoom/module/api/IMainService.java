package us.zoom.module.api;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

import us.zoom.core.interfaces.emoji.IEmojiPackageInstallListener;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.BuddyLookup;
import us.zoom.proguard.IModuleService;

/**
 * Stands in for the meeting SDK's us.zoom.module.api.IMainService (not served): the main app
 * module's service, found through ServiceLocator.
 */
public interface IMainService extends IModuleService {
    /** Whether the Zoom Apps entry is shown to the signed-in user. */
    boolean isShowZappEntry();

    /** Extra text added to a Zoom App invitation when the app cannot be opened here. */
    String makeErrorMessage(Resources res);

    /** The text with its image emoji sized to textSize (pixels). */
    CharSequence CommonEmojiHelper_formatImgEmojiSize(float textSize, CharSequence text, boolean force);

    void CommonEmojiHelper_addListener(IEmojiPackageInstallListener listener);

    void CommonEmojiHelper_removeListener(IEmojiPackageInstallListener listener);

    /** The chat contact with that phone number, as a bundle holding it under ZmBuddyMetaInfo's class name (empty for none). */
    default Bundle ZMPhoneSearchHelper_getBuddyByNumberWithCache(String number) {
        Bundle bundle = new Bundle();
        ZmBuddyMetaInfo buddy = BuddyLookup.getBuddyByPhoneNumber(number);
        if (buddy != null) {
            bundle.putSerializable(ZmBuddyMetaInfo.class.getName(), buddy);
        }
        return bundle;
    }

    /** Opens a meeting link (the link is handed to the app that opens such links). */
    default void joinByURL(Context context, String url, boolean fromChat) {
        ActivityUtils.openUrl(context, url);
    }
}
