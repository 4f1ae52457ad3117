/*
 * Inflates the PDF-view fragment layout and builds its view binding from the resulting view tree,
 * exposed as a three-argument function that takes an inflater, an optional parent and an attach
 * flag. The layout is always inflated without attaching it, then added to the parent by hand when
 * asked. Each required child is then looked up by ID in turn. The first missing child stops
 * construction with a NullPointerException naming that view's resource, so a binding is returned
 * only when all five children are found.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentPdfViewBinding
import app.binding.LayoutNoDataFoundBinding
import app.binding.ProgressBarBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer
import kotlin.jvm.internal.FunctionReferenceImpl

public object FragmentPdfViewBindingInflater : FunctionReferenceImpl(
	3,
	FragmentPdfViewBinding::class.java,
	"inflate",
	"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/zentatra/medace/databinding/FragmentPdfViewBinding;",
	0
), Function3<Any?, Any?, Any?, Any?> {
	override fun invoke(
		p1: Any?,
		p2: Any?,
		p3: Any?
	): Any? {
		val inflater = p1 as LayoutInflater
		val parent = p2 as ViewGroup?
		val attachToParent = p3 as Boolean
		// Passing false for attachToRoot makes inflate return the layout's own root rather than
		// the parent, and the ConstraintLayout cast on success relies on that.
		val p: View = inflater.inflate(R.layout.fragment_pdf_view, parent, false)
		if (attachToParent) {
			// A true attach flag with a null parent fails here on the not-null assertion, after
			// inflation has already happened.
			parent!!.addView(p)
		}
		val cardViewPlayer_id: Int = R.id.cardViewPlayer
		val cardViewPlayer: CardView? = ViewBindings.findChildViewById(p, cardViewPlayer_id) as CardView?
		if (cardViewPlayer != null) {
			val layoutNoDataFound_id: Int = R.id.layout_no_data_found
			val layoutNoDataFoundView: View? = ViewBindings.findChildViewById(p, layoutNoDataFound_id)
			if (layoutNoDataFoundView != null) {
				// Included layouts are wrapped in their own binding classes instead of being kept
				// as raw views, and the progress bar below is handled the same way.
				val layoutNoDataFound: LayoutNoDataFoundBinding = LayoutNoDataFoundBinding.bind(layoutNoDataFoundView)
				val pdfView_id: Int = R.id.pdfView
				val pdfView: FrameLayout? = ViewBindings.findChildViewById(p, pdfView_id) as FrameLayout?
				if (pdfView != null) {
					val progressBar_id: Int = R.id.progress_bar
					val progressBarView: View? = ViewBindings.findChildViewById(p, progressBar_id)
					if (progressBarView != null) {
						val progressBar: ProgressBarBinding = ProgressBarBinding.bind(progressBarView)
						val videoView_id: Int = R.id.video_view
						val medAceVideoPlayer: MedAceVideoPlayer? = ViewBindings.findChildViewById(p, videoView_id) as MedAceVideoPlayer?
						if (medAceVideoPlayer != null) {
							// The root must be a ConstraintLayout, so a different root type throws
							// ClassCastException here even when every child was found.
							return FragmentPdfViewBinding(p as ConstraintLayout, cardViewPlayer, layoutNoDataFound, pdfView, progressBar, medAceVideoPlayer)
						} else {
							// getResourceName turns the numeric ID into its package:type/name
							// form, so the message says which layout entry is missing; each
							// failure branch below does the same.
							val videoView_ret: String = p.resources.getResourceName(videoView_id)
							throw java.lang.NullPointerException("Missing required view with ID: ".plus(videoView_ret))
						}
					} else {
						val progressBar_ret: String = p.resources.getResourceName(progressBar_id)
						throw java.lang.NullPointerException("Missing required view with ID: ".plus(progressBar_ret))
					}
				} else {
					val pdfView_ret: String = p.resources.getResourceName(pdfView_id)
					throw java.lang.NullPointerException("Missing required view with ID: ".plus(pdfView_ret))
				}
			} else {
				val layoutNoDataFound_ret: String = p.resources.getResourceName(layoutNoDataFound_id)
				throw java.lang.NullPointerException("Missing required view with ID: ".plus(layoutNoDataFound_ret))
			}
		} else {
			val cardViewPlayer_ret: String = p.resources.getResourceName(cardViewPlayer_id)
			throw java.lang.NullPointerException("Missing required view with ID: ".plus(cardViewPlayer_ret))
		}
	}
}
