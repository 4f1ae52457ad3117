/*
 * A backup-key entry made of fixed-width single-line boxes laid out by a Flow helper, eight boxes
 * of four characters by default. The boxes form a chain in which prevEditText points to the box
 * that follows in reading order and nextEditText to the one before it. Overflow while typing,
 * pasting and backspacing all walk this chain. Filters limit input to ASCII letters and digits,
 * and pastes are routed through a hidden EditText and spread across boxes. After every change the
 * listener receives the joined text and whether every box is full.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import us.zoom.proguard.ActivityUtils
import us.zoom.videomeetings.R

class BackupKeyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Characters per box, read by each box's length filter when that box is built, and later by
     * the paste and fill checks.
     */
    private var singleMaxLength: Int = DEFAULT_SINGLE_MAX_LENGTH
    private var editTextCount: Int = DEFAULT_EDIT_TEXT_COUNT
    private val flowLayout: Flow = Flow(context)
    /**
     * Never added to the layout; it only receives clipboard text during a paste so that pasteText
     * can filter and spread it.
     */
    private val pasteEditText: EditText = EditText(context)
    private var textChangeListener: TextChangeListener? = null
    private var editTextEnable: Boolean = true

    init {
        flowLayout.setWrapMode(Flow.WRAP_ALIGNED)
        flowLayout.setLayoutParams(ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT))
        addView(flowLayout)
        // The chain is built once here from the default count, and the enable call that follows
        // reaches every box because each box is a direct child.
        createEditTextChain(editTextCount)
        setEditTextEnable(true)
    }

    fun getSingleMaxLength(): Int {
        return singleMaxLength
    }

    fun setSingleMaxLength(singleMaxLength: Int) {
        this.singleMaxLength = singleMaxLength
    }

    fun getEditTextCount(): Int {
        return editTextCount
    }

    fun setEditTextCount(editTextCount: Int) {
        this.editTextCount = editTextCount
    }

    fun getEditTextEnable(): Boolean {
        return editTextEnable
    }

    fun setEditTextEnable(enabled: Boolean) {
        this.editTextEnable = enabled
        for (child in children) {
            if (child is EditText) {
                child.isEnabled = enabled
            }
        }
    }

    private fun isAllowedChar(c: Char): Boolean {
        // Only ASCII digits and letters pass, so spaces, dashes and accented letters are rejected.
        return ('0'..'9').contains(c) || ('a'..'z').contains(c) || ('A'..'Z').contains(c)
    }

    /**
     * Each call adds its box before recursing, so the box from the outermost call is child index
     * 1, right after the Flow. With count 3, boxes A, B and C are added in that order: C gets no
     * prev, B.prev is C and C.next is B, A.prev is B and B.next is A. So prev leads forward in
     * reading order.
     */
    private fun createEditTextChain(count: Int): KeyEditText? {
        if (count <= 0) return null
        val width = ActivityUtils.dpToPx(context, 89f)
        val editText = KeyEditText(context)
        editText.id = View.generateViewId()
        flowLayout.setVerticalGap(ActivityUtils.dpToPx(getContext(), 8f))
        addView(editText, ConstraintLayout.LayoutParams(width, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        flowLayout.addView(editText)
        val prev = createEditTextChain(count - 1)
        prev?.let {
            it.setNextEditText(editText)
        }
        editText.setPrevEditText(prev)
        return editText
    }

    private fun concatText(last: View?): String {
        if (last !is KeyEditText) return ""
        val builder = StringBuilder()
        var editText: KeyEditText? = last
        // Following prev links from the first box yields the text in reading order.
        while (editText != null) {
            val text: CharSequence = editText.text ?: ""
            builder.append(text)
            editText = editText.getPrevEditText()
        }
        return builder.toString()
    }

    val allString: String
        get() = concatText(getChildAt(1))

    fun getTextChangeListener(): TextChangeListener? {
        return textChangeListener
    }

    fun setTextChangeListener(listener: TextChangeListener?) {
        textChangeListener = listener
    }

    @SuppressLint("UseCompatLoadingForDrawables", "AppCompatCustomView")
    inner class KeyEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : EditText(context, attrs) {

        private var prevEditText: KeyEditText? = null
        private var nextEditText: KeyEditText? = null

        init {
            setBackground(getResources().getDrawable(R.drawable.ic_edit_text_outline, null))
            val padding = ActivityUtils.dpToPx(context, 8f)
            setPadding(padding, padding, padding, padding)
            setTextSize(DEFAULT_TEXT_SIZE)
            setTextColor(getContext().getResources().getColor(R.color.zm_v2_txt_primary))
            setGravity(Gravity.CENTER)
            setMaxLines(1)

            // The length limit is captured when the box is built, and the length filter runs
            // before the character filter.
            setFilters(
                arrayOf<InputFilter>(
                    MaxLengthFilter(this, getSingleMaxLength()),
                    AllowedCharFilter()
                )
            )
            addTextWatcher()
        }

        /**
         * Puts the filtered clipboard text in place of this box's selection. This box keeps the
         * first singleMaxLength characters, and each following box takes the leftover plus its own
         * old text, cut to the limit. This continues until nothing is left or the chain ends, and
         * anything still left is dropped. With limit 4, this box holding "ab" with the cursor at
         * the end, and "cd-efgh" pasted, "abcdefgh" splits into "abcd" here and "efgh" plus the
         * next box's old text onward.
         */
        @SuppressLint("SetTextI18n", "UnsafeSetSelection")
        private fun pasteText() {
            val builder = StringBuilder()
            var char: Char
            pasteEditText.text?.let {
                for (i in 0 until it.length) {
                    char = it[i]
                    if (isAllowedChar(char)) {
                        builder.append(char)
                    }
                }
                // A paste with no allowed characters leaves every box unchanged.
                if (builder.isEmpty()) {
                    return
                }
                builder.insert(0, getText()?.subSequence(0, getSelectionStart()))
                    .append(getText()?.subSequence(getSelectionEnd(), length()))
                var length = Math.min(builder.length, getSingleMaxLength())
                setText(builder.substring(0, length))
                builder.replace(0, length, "")
                var editText: KeyEditText? = prevEditText
                var lastEditText: KeyEditText? = this
                while (editText != null && builder.isNotEmpty()) {
                    builder.append(editText.getText())
                    length = Math.min(builder.length, getSingleMaxLength())
                    editText.setText(builder.substring(0, length))
                    builder.replace(0, length, "")
                    lastEditText = editText
                    editText = editText.prevEditText
                }
                lastEditText?.setSelection(lastEditText.length())
            }
        }

        @SuppressLint("UnsafeSetSelection")
        private fun addTextWatcher() {
            addTextChangedListener(object : TextWatcher {


                override fun afterTextChanged(s: Editable?) {
                    // Once this box reaches its limit and the following box is empty, focus moves
                    // on to it.
                    if (length() >= getSingleMaxLength() && prevEditText != null && prevEditText?.length() == 0) {
                        prevEditText?.requestFocus()
                    }
                    // With the defaults, the key counts as filled at 4 × 8 = 32 characters.
                    textChangeListener?.onAllStringChanged(allString, allString.length == singleMaxLength * editTextCount)
                }
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
            // Backspace pressed with the cursor at the very start moves focus to the preceding
            // box, with the cursor at its end. The first box has no next link and skips this. The
            // listener returns false, so normal key handling still runs.
            setOnKeyListener { view: View?, keyCode: Int, keyEvent: KeyEvent ->
                if (nextEditText == null) return@setOnKeyListener false
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action ==
                    KeyEvent.ACTION_DOWN && selectionStart == 0 && selectionEnd == 0
                ) {
                    nextEditText?.let {
                        it.requestFocus()
                        it.setSelection(it.length())
                    }
                }
                false
            }
        }

        override fun onTextContextMenuItem(id: Int): Boolean {
            var result = false
            // Both paste variants let the hidden box paste the clipboard, spread its text with
            // pasteText, then clear it, and report the event as handled.
            if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
                pasteEditText.onTextContextMenuItem(id)
                pasteText()
                pasteEditText.setText(null)
                result = true
            } else {
                // Failures of other menu actions go to the default uncaught-exception handler
                // instead of propagating, and the method then returns false.
                try {
                    result = super.onTextContextMenuItem(id)
                } catch (throwable: Throwable) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), throwable)
                }
            }
            return result
        }

        fun setPrevEditText(prevEditText: KeyEditText?) {
            this.prevEditText = prevEditText
        }

        fun getPrevEditText(): KeyEditText? {
            return prevEditText
        }

        fun setNextEditText(nextEditText: KeyEditText?) {
            this.nextEditText = nextEditText
        }

        fun getNextEditText(): KeyEditText? {
            return nextEditText
        }
    }

    /**
     * A chunk is rejected whole if any character in it is disallowed, so inserting "ab-c" in one
     * edit inserts nothing.
     */
    inner class AllowedCharFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // 返回null表示允许输入，返回""则表示禁止输入
            for (pos in start until end) {
                if (!isAllowedChar(source[pos])) {
                    return ""
                }
            }
            return null
        }

    }

    inner class MaxLengthFilter(
        val target: KeyEditText,
        val maxLength: Int
    ) : InputFilter {

        @SuppressLint("UnsafeSetSelection")
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // This is the room left once the replaced range is removed. For limit 4, dest "ab" and
            // "cdef" inserted at the end, remaining is 2, so only "cd" is kept below.
            val remaining = maxLength - (dest.length - (dend - dstart))
            if (remaining <= 0) {
                // A single character typed at the end of a full box replaces the following box's
                // text and moves focus and cursor there, but only if that box has room. With no
                // following box, the character is dropped.
                if (dstart == maxLength && dend == maxLength && source.length == 1
                    && (target.getPrevEditText()?.length() ?: maxLength) < maxLength
                ) {
                    target.getPrevEditText()?.run {
                        setText(source)
                        requestFocus()
                        setSelection(length())
                    }
                }
                return ""
            }
            if (remaining >= end - start) {
                return null
            }
            var trueEnd = start + remaining
            // The end backs off one character when the last kept one is a high surrogate, so a
            // pair is never split, and input is rejected if nothing remains.
            if (Character.isHighSurrogate(source[trueEnd - 1])) --trueEnd
            if (trueEnd == start) return ""
            return source.subSequence(start, trueEnd)
        }
    }

    interface TextChangeListener {

        fun onAllStringChanged(allString: String, isFilled: Boolean)
    }

    companion object {
        private const val DEFAULT_SINGLE_MAX_LENGTH = 4
        private const val DEFAULT_EDIT_TEXT_COUNT = 8
        private const val DEFAULT_TEXT_SIZE = 13f
    }
}
