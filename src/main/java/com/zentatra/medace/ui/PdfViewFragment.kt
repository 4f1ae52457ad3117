package com.zentatra.medace.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.binding.FragmentPdfViewBinding
import app.callbacks.FragmentPdfViewBindingInflater
import app.callbacks.HiltViewBindingFragment
import app.callbacks.PdfViewFragmentArgs
import app.callbacks.PdfViewRunnable
import app.pdf.PdfViewCallback
import app.pdf.zoom.ZoomablePdfView
import app.ui.functional.PdfViewDelegate
import filters.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Shows a study PDF (e-book pages, zoomable) or, when the arguments are not for a PDF, the topic
 * video. The PDF is downloaded to the cache first; a failed download or page set-up shows the
 * no-data block.
 */
class PdfViewFragment : HiltViewBindingFragment<FragmentPdfViewBinding>(), PdfViewCallback {

    val args: PdfViewFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPdfViewBinding =
        { inflater, parent, attach ->
            FragmentPdfViewBindingInflater.invoke(inflater, parent, attach) as FragmentPdfViewBinding
        }

    override fun initViews() {
        setToolbarBackButton(true)
        setToolbarTitle(args.topicTitle ?: args.webArgs.screenTitle, args.subjectTitle ?: "")
        if (args.isForPdfRender) {
            ViewUtils.hide(binding.cardViewPlayer)
            ViewUtils.show(binding.pdfView)
            ViewUtils.show(binding.progressBar.root)
            loadPdf(args.webArgs.url)
        } else {
            ViewUtils.hide(binding.pdfView)
            ViewUtils.show(binding.cardViewPlayer)
            args.videoModel?.let {
                binding.videoView.loadVideoById(it.videoId, requireActivity())
            }
        }
    }

    /** Downloads the file, then hands it to a zoomable page view through PdfViewDelegate. */
    private fun loadPdf(url: String) {
        val delegate = PdfViewDelegate(binding.pdfView, requireActivity())
        delegate.listener = this
        delegate.mView = ZoomablePdfView(requireActivity())
        val target = File(requireContext().cacheDir, "pdf_" + url.hashCode() + ".pdf")
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) { download(url, target) }
                ViewUtils.hide(binding.progressBar.root)
                delegate.onSaved(target)
            } catch (e: IOException) {
                delegate.onFailed(e)
            }
        }
    }

    private fun download(url: String, target: File) {
        val request = Request.Builder().url(url).build()
        OkHttpClient().newCall(request).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) throw IOException("PDF download failed: " + response.code)
            target.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
    }

    override fun onFailed(exception: Exception) {
        requireActivity().runOnUiThread(PdfViewRunnable(this, 0))
    }

    /** The bookmark of the page is created by the bookmark menu of the base screen. */
    override fun onBookmarkCreating() {}
}
