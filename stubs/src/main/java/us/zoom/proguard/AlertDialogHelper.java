package us.zoom.proguard;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
}
