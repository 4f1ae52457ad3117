/*
 * Binds an already inflated settings card containing a notification section and a policies
 * section. It exposes the two section layouts, an arrow and a switch icon, and the cancellation,
 * failed transaction, privacy, switcher and terms texts. The bind method checks fifteen child IDs
 * in a fixed order. Any missing one throws with its resource name; otherwise it builds the binding
 * from the root CardView and eight of the found views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This layout contains a section for each of the following:
 * 1) Notification preference and
 * 2) Privacy and policies.
 */
public final class NotificationSettingsBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Filled from the clPolicies lookup.
     */
    @NonNull
    public final ConstraintLayout policiesLayout;

    /**
     * Filled from the cvNotification lookup, not from clNotification.
     */
    @NonNull
    public final ConstraintLayout notificationLayout;

    /**
     * Refers to the same object as rootView, since both come from the root cast to CardView.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView showArrow;

    @NonNull
    public final ImageView switchIcon;

    @NonNull
    public final TextView cancellationText;

    @NonNull
    public final TextView failedTransactionText;

    @NonNull
    public final TextView privacyPolicyText;

    @NonNull
    public final TextView switcherText;

    @NonNull
    public final TextView termsText;

    public NotificationSettingsBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout policiesLayout,
            @NonNull ConstraintLayout notificationLayout, @NonNull CardView cardView,
            @NonNull ImageView showArrow, @NonNull ImageView switchIcon,
            @NonNull TextView cancellationText, @NonNull TextView failedTransactionText,
            @NonNull TextView privacyPolicyText, @NonNull TextView switcherText,
            @NonNull TextView termsText) {
        this.rootView = rootView;
        this.policiesLayout = policiesLayout;
        this.notificationLayout = notificationLayout;
        this.cardView = cardView;
        this.showArrow = showArrow;
        this.switchIcon = switchIcon;
        this.cancellationText = cancellationText;
        this.failedTransactionText = failedTransactionText;
        this.privacyPolicyText = privacyPolicyText;
        this.switcherText = switcherText;
        this.termsText = termsText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves the block and reaches the throw below with id holding the lookup that
        // failed.
        missingId: {
            // Both switches, clNotification, and the course, offers, personalized and promotions
            // texts are required but not stored. Removing any of them from the layout makes
            // binding fail.
            id = R.id.btnToggleShow;
            SwitchCompat btnToggleShow = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnToggleShow == null) {
                break missingId;
            }

            id = R.id.btnToggleShow1;
            SwitchCompat btnToggleShow1 = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnToggleShow1 == null) {
                break missingId;
            }

            id = R.id.clNotification;
            ConstraintLayout clNotification = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clNotification == null) {
                break missingId;
            }

            id = R.id.clPolicies;
            ConstraintLayout clPolicies = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPolicies == null) {
                break missingId;
            }

            // Cast to ConstraintLayout, so the view carrying this ID in the layout must be a
            // ConstraintLayout or a subclass.
            id = R.id.cvNotification;
            ConstraintLayout cvNotification = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cvNotification == null) {
                break missingId;
            }

            // Taken from the root itself, with no ID lookup, so it can never cause a missing-ID
            // failure.
            CardView cardView = (CardView) rootView;

            id = R.id.ivShowArrow;
            ImageView ivShowArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShowArrow == null) {
                break missingId;
            }

            id = R.id.ivSwitch;
            ImageView ivSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.tvCancellation;
            TextView tvCancellation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancellation == null) {
                break missingId;
            }

            id = R.id.tvCourse;
            TextView tvCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourse == null) {
                break missingId;
            }

            // The ID includes an underscore while the local name does not; the binding still
            // exposes it as failedTransactionText.
            id = R.id.tvFailed_Transaction;
            TextView tvFailedTransaction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFailedTransaction == null) {
                break missingId;
            }

            id = R.id.tvOffersAndPromotions;
            TextView tvOffersAndPromotions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOffersAndPromotions == null) {
                break missingId;
            }

            id = R.id.tvPersonalizedNotification;
            TextView tvPersonalizedNotification = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalizedNotification == null) {
                break missingId;
            }

            id = R.id.tvPrivacyPolicy;
            TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tvPromotions;
            TextView tvPromotions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPromotions == null) {
                break missingId;
            }

            // Stored as switcherText, a text view, distinct from the SwitchCompat toggles found
            // earlier.
            id = R.id.tvSwitcher;
            TextView tvSwitcher = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSwitcher == null) {
                break missingId;
            }

            id = R.id.tvTerms;
            TextView tvTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            // Arguments follow the constructor order. The root appears twice, as rootView and as
            // cardView. For example, tvSwitcher goes to switcherText and tvTerms to termsText,
            // matching the last two parameters.
            return new NotificationSettingsBinding((CardView) rootView, clPolicies, cvNotification,
                    cardView, ivShowArrow, ivSwitch, tvCancellation, tvFailedTransaction,
                    tvPrivacyPolicy, tvSwitcher, tvTerms);
        }
        // Looks up the full name of the ID that failed. For example, a layout without tvTerms
        // yields a message naming R.id.tvTerms.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
