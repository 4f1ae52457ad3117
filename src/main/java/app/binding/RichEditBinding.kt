package app.binding

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.jalvario.AREditText
import com.jalvario.styles.toolbar.ARE_ToolbarDefault

/**
 * Binding of layout_richedittext_view (MedAceRichEditTextView): the rich text editor, its
 * formatting toolbar and the line between them.
 */
class RichEditBinding(
    val rootView: LinearLayoutCompat,
    val editAr: AREditText,
    val toolbarARE: ARE_ToolbarDefault,
    val viewLine: View
) : ViewBinding {
    /** The editor (editAr), under the layout's id name. */
    val areAnswer: AREditText get() = editAr

    /** The editor (editAr). */
    val editor: AREditText get() = editAr

    /** The formatting toolbar (toolbarARE). */
    val toolbar: ARE_ToolbarDefault get() = toolbarARE

    override fun getRoot(): View = rootView
}
