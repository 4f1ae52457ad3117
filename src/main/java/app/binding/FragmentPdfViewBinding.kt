package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer

/**
 * Binding of fragment_pdf_view: the PDF page area, or the video card with its player, plus the
 * no-data block and a progress view. Built by app.callbacks.FragmentPdfViewBindingInflater.
 */
class FragmentPdfViewBinding(
    val rootView: ConstraintLayout,
    val cardViewPlayer: CardView,
    val layoutNoDataFound: SharedViewBinding2,
    val pdfView: FrameLayout,
    val progressBar: ProgressBarBinding,
    val videoView: MedAceVideoPlayer
) : ViewBinding {
    override fun getRoot(): View = rootView
}
