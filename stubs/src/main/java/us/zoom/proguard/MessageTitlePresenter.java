package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.view.mm.message.messageHeader.AbsMessageTitlebar;

/**
 * Stands in for the meeting SDK's MessageTitlePresenter (us.zoom.proguard, not served): the header
 * filler of system messages such as join requests; it shows the sender as a template header does.
 */
public class MessageTitlePresenter extends TemplateMsgMetaInfoDataHelper {
    public MessageTitlePresenter(@NonNull AbsMessageTitlebar view) {
        super(view);
    }
}
