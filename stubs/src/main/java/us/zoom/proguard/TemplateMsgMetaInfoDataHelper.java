package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;

import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.message.messageHeader.AbsMessageTitlebar;

/**
 * Stands in for the meeting SDK's TemplateMsgMetaInfoDataHelper (us.zoom.proguard, not served): shows
 * a template message's sender in its header and shows or hides the sender.
 */
public class TemplateMsgMetaInfoDataHelper implements MsgMetaInfoDataHelper {
    @NonNull
    protected final AbsMessageTitlebar view;

    public TemplateMsgMetaInfoDataHelper(@NonNull AbsMessageTitlebar view) {
        this.view = view;
    }

    @Override
    public void setMessageItem(@NonNull MMMessageItem item) {
        view.setScreenName(item.getSenderScreenName());
    }

    @Override
    public void setMessageSenderVisible(boolean show) {
        view.setScreenNameVisibility(show ? View.VISIBLE : View.GONE);
    }
}
