package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Stands in for the meeting SDK's AlertDialogHelper (us.zoom.proguard, not served): shows alert
 * dialogs with up to three buttons; a button with an empty text is left out.
 */
public final class AlertDialogHelper {
    private AlertDialogHelper() {
    }

    @Nullable
    public static AlertDialog showAlertDialog(@NonNull Activity activity, boolean cancelable,
                                              @Nullable String title, @NonNull String message,
                                              @Nullable String positiveText, @Nullable DialogInterface.OnClickListener positiveListener, boolean positiveDestructive,
                                              @Nullable String neutralText, @Nullable DialogInterface.OnClickListener neutralListener, boolean neutralDestructive,
                                              @Nullable String negativeText, @Nullable DialogInterface.OnClickListener negativeListener, boolean negativeDestructive) {
        if (activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(cancelable).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (!TextUtils.isEmpty(neutralText)) {
            builder.setNeutralButton(neutralText, neutralListener);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.show();
    }

    /** A message with one button that closes it. */
    @Nullable
    public static AlertDialog show(@NonNull Context context, @StringRes int messageId, @StringRes int buttonId) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        return new AlertDialog.Builder(context).setMessage(messageId).setPositiveButton(buttonId, null).show();
    }

    /** A titled message with one button that calls the listener. */
    @Nullable
    public static AlertDialog show(@NonNull Activity activity, @Nullable String title, @Nullable String message,
                                   @StringRes int buttonId, boolean cancelable,
                                   @Nullable DialogInterface.OnClickListener listener) {
        if (activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(cancelable)
                .setMessage(message).setPositiveButton(buttonId, listener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    /** A message with an OK button that closes it. */
    @Nullable
    public static AlertDialog showMessage(@NonNull Activity activity, @Nullable String message) {
        if (activity.isFinishing()) {
            return null;
        }
        return new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** An empty dialog whose window takes that fraction of the screen's width. */
    @NonNull
    public static Dialog createDialog(@NonNull Context context, float widthFraction) {
        Dialog dialog = new Dialog(context);
        dialog.setOnShowListener(d -> {
            if (dialog.getWindow() != null) {
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthFraction);
                dialog.getWindow().setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        return dialog;
    }
}
