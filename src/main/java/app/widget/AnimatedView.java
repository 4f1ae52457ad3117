package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.tasks.AnimatedDrawable;

/**
 * An image view that shows an AnimatedDrawable and redraws as it animates.
 */
public class AnimatedView extends AppCompatImageView {
    public final AnimatedDrawable drawable = new AnimatedDrawable();

    public AnimatedView(Context context) {
        this(context, null);
    }

    public AnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(drawable);
    }
}
