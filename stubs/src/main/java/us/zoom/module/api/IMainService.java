package us.zoom.module.api;

import android.content.res.Resources;

import us.zoom.core.interfaces.emoji.IEmojiPackageInstallListener;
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
}
