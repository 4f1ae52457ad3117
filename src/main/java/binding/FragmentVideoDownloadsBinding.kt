package binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.SharedViewBinding2
import com.zentatra.medace.ui.common.component.MedAceTextView

/**
 * Binding of fragment_video_downloads: the downloaded videos, their count, the info text and the
 * no-data block. Built by app.ui.base2.VideoDownloadsBindingInflater; the second names are those
 * the downloads screen uses.
 */
class FragmentVideoDownloadsBinding(
    val rootView: ConstraintLayout,
    val noData: SharedViewBinding2,
    val downloadList: RecyclerView,
    val infoText: MedAceTextView,
    val videoCount: TextView
) : ViewBinding {
    val sharedBinding: SharedViewBinding2 get() = noData
    val rvDownloadList: RecyclerView get() = downloadList
    val tvDownloadInfo: MedAceTextView get() = infoText
    val tvVideoCount: TextView get() = videoCount

    override fun getRoot(): View = rootView
}
