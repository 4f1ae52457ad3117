/*
 * Input filter that rejects a whole edit, by returning an empty replacement, when any inserted
 * character is not one of the digits 0 to 9; otherwise it returns null, which keeps the edit as
 * typed.
 */
package otp;

import android.text.InputFilter;
import android.text.Spanned;

import com.zentatra.medace.ui.common.component.otpui.OtpTextView;

import java.util.regex.Pattern;

public final class DigitsOnlyFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // Reads a static field so that its class gets initialized.
        int ignored = OtpTextView.otpLength;
        while (i < i2) {
            if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(charSequence.charAt(i))).matches()) {
                return "";
            }
            i++;
        }
        return null;
    }
}
