/*
 * Binds an already inflated further-assistance view tree, exposing its divider and the chat, chat
 * period and mail texts. Only a bind method is shown, taking an existing root rather than
 * inflating one. It checks ten child IDs in a fixed order and builds the binding only if every one
 * resolves; otherwise it throws with the first missing ID's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 *
 * Further assistance screen layout.
 *
 */
public final class FurtherAssistanceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView chatText;

    @NonNull
    public final TextView chatPeriodText;

    @NonNull
    public final TextView mailIdText;

    public FurtherAssistanceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView chatText, @NonNull TextView chatPeriodText,
            @NonNull TextView mailIdText) {
        this.rootView = rootView;
        this.divider = divider;
        this.chatText = chatText;
        this.chatPeriodText = chatPeriodText;
        this.mailIdText = mailIdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FurtherAssistanceBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block jumps straight to the exception, skipping any remaining lookups.
        missingId: {
            // The layouts, card, icons, title and helper text are checked only for presence. They
            // must exist, but they are not kept in the binding.
            id = R.id.clFurtherAssistance;
            ConstraintLayout clFurtherAssistance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clFurtherAssistance == null) {
                break missingId;
            }

            id = R.id.cvFurtherAssistance;
            CardView cvFurtherAssistance = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvFurtherAssistance == null) {
                break missingId;
            }

            id = R.id.divider;
            // Found as a plain View with no cast, so any view type carrying this ID is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ivChat;
            ImageView ivChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.ivMail;
            ImageView ivMail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMail == null) {
                break missingId;
            }

            id = R.id.tvChat;
            TextView tvChat = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tvChatPeriod;
            TextView tvChatPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChatPeriod == null) {
                break missingId;
            }

            id = R.id.tv_further_assistance;
            TextView tvFurtherAssistance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFurtherAssistance == null) {
                break missingId;
            }

            id = R.id.tvHelperText;
            TextView tvHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHelperText == null) {
                break missingId;
            }

            id = R.id.tvMailId;
            TextView tvMailId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMailId == null) {
                break missingId;
            }

            // Only the root, the divider and the three texts reach the binding. For example, if
            // tvHelperText were missing, the method would throw before this line even though that
            // view is never stored.
            return new FurtherAssistanceBinding((ConstraintLayout) rootView, divider, tvChat,
                    tvChatPeriod, tvMailId);
        }
        // Maps the failing ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
