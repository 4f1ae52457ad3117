package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.ZMGifView (not served): an image view
 * that shows a GIF file (its first frame here, decoded by BitmapFactory).
 */
public class ZMGifView extends AppCompatImageView {
    @Nullable
    private String path;

    public ZMGifView(Context context) {
        super(context);
    }

    public ZMGifView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadGif(@Nullable String path, @Nullable Object placeholder, @Nullable Object listener) {
        this.path = path;
        if (path != null) {
            setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    @Nullable
    public String getGifPath() {
        return path;
    }
}
