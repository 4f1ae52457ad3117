/*
 * Turns the dialog_create_notes layout into a DialogCreateNotesBinding and is shaped as a
 * Function3 of (inflater, parent, attach). The layout is inflated detached, added to the parent if
 * asked, and then each view the binding holds is looked up by ID. The two included sections are
 * wrapped in their own NotesInputBinding and ProgressLayoutBinding. Lookup stops at the first
 * missing view with a NullPointerException that names its resource, so a layout edit that drops or
 * renames an ID fails here at inflation.
 */
package app.ui.base3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zentatra.medace.R
import com.zentatra.medace.databinding.DialogCreateNotesBinding
import app.binding.NotesInputBinding
import app.binding.ProgressLayoutBinding
import com.zentatra.medace.ui.common.component.MedAceButton

internal object DialogCreateNotesBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, DialogCreateNotesBinding> {

    /**
     * p1 is the inflater, p2 the optional parent and p3 whether to attach; when p3 is true, p2
     * must be non-null or the !! below throws.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): DialogCreateNotesBinding {
        // Inflating with attachToRoot false still takes layout params from p2, but it returns the
        // layout's own root, which the cast at the end relies on.
        val root = p1.inflate(R.layout.dialog_create_notes, p2, false)
        if (p3) {
            p2!!.addView(root)
        }
        // Every lookup below follows one rule: a null result throws, and the message carries the
        // full resource name of the missing ID.
        val btnCancel = root.findViewById<MedAceButton?>(R.id.btnCancel)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.btnCancel
             )))
        val btnSave = root.findViewById<MedAceButton?>(R.id.btnSave)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.btnSave
             )))
        val ivCamera = root.findViewById<AppCompatImageView?>(R.id.iv_camera)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.iv_camera
             )))
        val ivFilePresent = root.findViewById<AppCompatImageView?>(R.id.iv_file_present)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.iv_file_present
             )))
        val ivMedia = root.findViewById<AppCompatImageView?>(R.id.iv_media)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.iv_media
             )))
        val panelA = root.findViewById<View?>(R.id.layoutNotes)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.layoutNotes
             )))
        // The included notes section gets its own binding and is exposed as panelA; the progress
        // section below is handled the same way as panelB.
        val panelA1 = NotesInputBinding.bind(panelA)
        val panelB = root.findViewById<View?>(R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.progress_bar
             )))
        val panelB1 = ProgressLayoutBinding.bind(panelB)
        val rvDocs = root.findViewById<RecyclerView?>(R.id.rv_docs)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.rv_docs
             )))
        // This view is only checked for presence; it isn't stored in the binding.
        root.findViewById<TextView?>(R.id.textView) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.textView
             )))
        // The ID tvQuestionNo feeds tvNotesTitle and tvTitle feeds tvNotesHeading, so keep that
        // pairing when editing the layout.
        val tvNotesTitle = root.findViewById<AppCompatTextView?>(R.id.tvQuestionNo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.tvQuestionNo
             )))
        val tvNotesHeading = root.findViewById<AppCompatTextView?>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.tvTitle
             )))
        val viewdivider = root.findViewById<View?>(R.id.view2)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.view2
             )))
        // Argument order must match the binding constructor, and the cast throws
        // ClassCastException if the layout's top element is not a ConstraintLayout.
        return DialogCreateNotesBinding((root as ConstraintLayout), btnCancel, btnSave, ivCamera, ivFilePresent, ivMedia, panelA1, panelB1, rvDocs, tvNotesTitle, tvNotesHeading, viewdivider)
    }

}
