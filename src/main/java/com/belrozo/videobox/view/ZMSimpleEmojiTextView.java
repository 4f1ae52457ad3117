/*
 * Ellipsizing text view that passes every text it receives through the main service's emoji-size
 * formatter. While attached, it registers a listener with the emoji helper. When an emoji package
 * finishes installing, the listener reformats the current text so that image emojis can render.
 * Without the main service, text is shown unchanged.
 */
package com.belrozo.videobox.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import java.lang.ref.WeakReference;

import us.zoom.core.interfaces.emoji.IEmojiPackageInstallListener;
import us.zoom.module.api.IMainService;
import us.zoom.proguard.ServiceLocator;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;

public class ZMSimpleEmojiTextView extends ZMEllipsisTextView {

    /**
     * One listener per view, so the same instance is added on attach and removed on detach.
     */
    EmojiListener emojiListener = new EmojiListener(this);

    public static class EmojiListener implements IEmojiPackageInstallListener {

        /**
         * Weak, so that a listener still held by the emoji helper does not keep a detached view
         * from being collected.
         */
        public WeakReference<ZMSimpleEmojiTextView> viewRef;

        public EmojiListener(ZMSimpleEmojiTextView view) {
            viewRef = new WeakReference<>(view);
        }

        public WeakReference<ZMSimpleEmojiTextView> getViewRef() {
            return viewRef;
        }

        @Override
        public void onEmojiPkgDownload() {
        }

        @Override
        public void onEmojiPkgDownloadFailed() {
        }

        @Override
        public void onEmojiPkgInstalled() {
            // A view that has already been collected is skipped.
            ZMSimpleEmojiTextView view = viewRef.get();
            if (view == null) {
                return;
            }
            // Reformats with the last flag set to true; because TextView.setText(CharSequence)
            // routes through the overridden setText, the result is formatted once more with false.
            CharSequence text = view.getText();
            IMainService iMainService = ServiceLocator.getInstance().getService(IMainService.class);
            view.setText(iMainService != null ? iMainService.CommonEmojiHelper_formatImgEmojiSize(view.getTextSize(), text, true) : text);
        }
    }

    public ZMSimpleEmojiTextView(Context context) {
        super(context);
    }

    public ZMSimpleEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMSimpleEmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZMSimpleEmojiTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @CallSuper
    @Override
    public void onAttachedToWindow() {
        IMainService iMainService = ServiceLocator.getInstance().getService(IMainService.class);
        if (iMainService != null) {
            iMainService.CommonEmojiHelper_addListener(emojiListener);
        }
        super.onAttachedToWindow();
    }

    @CallSuper
    @Override
    public void onDetachedFromWindow() {
        IMainService iMainService = ServiceLocator.getInstance().getService(IMainService.class);
        if (iMainService != null) {
            iMainService.CommonEmojiHelper_removeListener(emojiListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        IMainService iMainService = ServiceLocator.getInstance().getService(IMainService.class);
        super.setText(iMainService != null ? iMainService.CommonEmojiHelper_formatImgEmojiSize(this.getTextSize(), text, false) : text, type);
    }
}
