package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MMPersonalNoteAlertView (not served):
 * the banner with a contact's personal note. a is R8's name for its deferred update
 * (app/fenleto/TaskDispatcher): it shows the contact's name.
 */
public class MMPersonalNoteAlertView extends TextView {
    public MMPersonalNoteAlertView(Context context) {
        super(context);
    }

    public MMPersonalNoteAlertView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(MMPersonalNoteAlertView view, ZoomBuddy buddy) {
        view.setText(buddy.getScreenName());
    }
}
