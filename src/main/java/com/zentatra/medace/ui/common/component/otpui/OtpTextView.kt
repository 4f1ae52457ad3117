package com.zentatra.medace.ui.common.component.otpui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import otp.DigitsOnlyFilter
import otp.OtpListener

/**
 * The OTP entry: a row of digit boxes over an invisible text field that takes the typed digits.
 * The listener hears of every change (onInteractionListener) and gets the code once all
 * [otpLength] digits are in (onOTPComplete).
 */
class OtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The field that receives the digits; request focus on it to open the keyboard. */
    val otpField: EditText = AppCompatEditText(context)

    /** The view to focus for typing (the same field). */
    val focusView: EditText
        get() = otpField

    private val boxes = ArrayList<TextView>()
    private var listener: OtpListener? = null

    init {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER
        val density = resources.displayMetrics.density
        val size = (44 * density).toInt()
        val margin = (4 * density).toInt()
        for (i in 0 until otpLength) {
            val box = TextView(context)
            box.gravity = Gravity.CENTER
            box.textSize = 20f
            box.background = GradientDrawable().apply {
                setStroke((1 * density).toInt(), Color.GRAY)
                cornerRadius = 6 * density
            }
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(margin, margin, margin, margin)
            row.addView(box, params)
            boxes.add(box)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        otpField.inputType = InputType.TYPE_CLASS_NUMBER
        otpField.filters = arrayOf(InputFilter.LengthFilter(otpLength), DigitsOnlyFilter())
        otpField.isCursorVisible = false
        otpField.setTextColor(Color.TRANSPARENT)
        otpField.setBackgroundColor(Color.TRANSPARENT)
        addView(otpField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        otpField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                boxes.forEachIndexed { index, box -> box.text = text.getOrNull(index)?.toString() ?: "" }
                listener?.onInteractionListener()
                if (text.length == otpLength) listener?.onOTPComplete(text)
            }
        })
    }

    fun setOtpListener(listener: OtpListener?) {
        this.listener = listener
    }

    /** The digits typed so far. */
    fun getOtp(): String? = otpField.text?.toString()

    fun clear() {
        otpField.setText("")
    }

    companion object {
        /** Digits in a one-time password. */
        @JvmField
        var otpLength = 6
    }
}
