/*
 * Two builders, Builder and DialogBuilder, each hand every setting straight to one AndroidX
 * AppCompat AlertDialog.Builder and return themselves for chaining, and create returns that
 * builder's dialog without showing it; only DialogBuilder offers setCancelable.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Stands in for the meeting SDK's DialogFactory (us.zoom.proguard, not served): builds the SDK's
 * alert dialogs, here AppCompat alert dialogs.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(@NonNull Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(@StringRes int titleRes) {
            builder.setTitle(titleRes);
            return this;
        }

        public Builder setTitle(@Nullable CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(@StringRes int messageRes) {
            builder.setMessage(messageRes);
            return this;
        }

        public Builder setMessage(@Nullable CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setNegativeButton(@StringRes int textRes, @Nullable DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textRes, listener);
            return this;
        }

        public Builder setPositiveButton(@StringRes int textRes, @Nullable DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textRes, listener);
            return this;
        }

        public AlertDialog create() {
            return builder.create();
        }
    }

    /** The same builder under the SDK's other name, with setCancelable. */
    public static class DialogBuilder {
        private final AlertDialog.Builder builder;

        public DialogBuilder(@NonNull Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public DialogBuilder setTitle(@StringRes int titleRes) {
            builder.setTitle(titleRes);
            return this;
        }

        public DialogBuilder setMessage(@Nullable CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public DialogBuilder setNegativeButton(@StringRes int textRes, @Nullable DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textRes, listener);
            return this;
        }

        public DialogBuilder setPositiveButton(@StringRes int textRes, @Nullable DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textRes, listener);
            return this;
        }

        public AlertDialog create() {
            return builder.create();
        }
    }
}
