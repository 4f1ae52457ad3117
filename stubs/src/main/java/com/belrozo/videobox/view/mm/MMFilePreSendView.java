package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import us.zoom.proguard.FileSendItem;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MMFilePreSendView (not served): a file
 * attached to a message before it is sent, shown by its name; a tap reports the file.
 */
public class MMFilePreSendView extends TextView {

    public interface FileClickListener {
        void onFileClick(@Nullable FileSendItem item);
    }

    @Nullable
    private FileClickListener clickListener;
    @Nullable
    private FileSendItem item;

    public MMFilePreSendView(Context context) {
        super(context);
        init();
    }

    public MMFilePreSendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onFileClick(item);
            }
        });
    }

    public void setIClickListener(@Nullable FileClickListener listener) {
        this.clickListener = listener;
    }

    public void bindFileItem(@Nullable FileSendItem item) {
        this.item = item;
        setText(item == null ? "" : item.getName());
    }
}
