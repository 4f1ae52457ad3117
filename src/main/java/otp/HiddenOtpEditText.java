/*
 * Numeric edit text with its text and cursor hidden (transparent text, no background, no visible
 * cursor) and its selection held at the end of the text.
 */
package otp;

import android.content.Context;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatEditText;

import com.zentatra.medace.R;

import colors.ColorCompat;

public final class HiddenOtpEditText extends AppCompatEditText {

    public HiddenOtpEditText(Context context) {
        super(context, null);
        setCursorVisible(false);
        setTextColor(ColorCompat.getColor(context, R.color.transparent));
        setBackgroundDrawable(null);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSelectAllOnFocus(false);
        setTextIsSelectable(false);
    }

    @Override
    public final void onSelectionChanged(int lengthC, int lengthC2) {
        CharSequence text = getText();
        // Keeps the cursor pinned to the end of the text.
        if (text != null && (lengthC != text.length() || lengthC2 != text.length())) {
            setSelection(text.length(), text.length());
        } else {
            super.onSelectionChanged(lengthC, lengthC2);
        }
    }
}
