package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.message.messageHeader.AbsMessageTitlebar;

/**
 * Stands in for the meeting SDK's MMMessageDataPresenter (us.zoom.proguard, not served): shows a
 * message's sender name in its header view and tells the listener.
 */
public class MMMessageDataPresenter implements MessageDataHelper {
    @NonNull
    private final AbsMessageTitlebar view;
    @Nullable
    private OnMsgInfoViewUpdatedListener listener;

    public MMMessageDataPresenter(@NonNull AbsMessageTitlebar view) {
        this.view = view;
    }

    public void setOnMsgInfoViewUpdatedListener(@Nullable OnMsgInfoViewUpdatedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMessageItem(@NonNull MMMessageItem item) {
        view.setScreenName(item.senderName);
        if (listener != null) {
            listener.onMsgInfoViewUpdated();
        }
    }

    @Override
    public void setMessageSenderVisible(boolean show) {
        view.setScreenNameVisibility(show ? View.VISIBLE : View.GONE);
    }
}
