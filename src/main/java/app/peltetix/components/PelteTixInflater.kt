package app.peltetix.components

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentPelteTixBinding
import app.binding.ItemSubjectBinding
import app.binding.ProgressBarBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton
import com.zentatra.medace.ui.common.component.MedAceTextView
import com.zentatra.medace.ui.common.component.piechart.MedAcePieChart
import views.ViewLookup

/**
 * Hand-built view binding for the My Corner screen. It fits anywhere a (LayoutInflater,
 * ViewGroup?, Boolean) inflate function is expected.
 */
object PelteTixInflater : Function3<LayoutInflater, ViewGroup?, @JvmSuppressWildcards Boolean, FragmentPelteTixBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentPelteTixBinding {
    // The root is always inflated unattached so it can be returned itself. Attaching, when asked
    // for, is done by hand below.
    val root = inflater.inflate(R.layout.fragment_my_corner, parent, false)
    // parent must be non-null when attachToParent is true, or the !! throws.
    if (attachToParent) {
      parent!!.addView(root)
    }
    // Id of the view being looked up; reported when that view is missing
    var missingId = R.id.add_playlist_card
    // Each lookup leaves run on null, so missingId names the first view not found. Because run is
    // inline, the return inside it exits invoke, and the code after the block runs only when a
    // view was missing.
    run {
      // Several views are looked up only to check that they exist, and the result is dropped. A
      // view of a different type makes the cast throw ClassCastException.
      ViewLookup.findChildViewById(R.id.add_playlist_card, root) as CardView? ?: return@run
      missingId = R.id.add_playlist_info_card
      ViewLookup.findChildViewById(R.id.add_playlist_info_card, root) as CardView? ?: return@run
      missingId = R.id.btnCreatePlayList
      val btnCreatePlayList = ViewLookup.findChildViewById(R.id.btnCreatePlayList, root) as MedAceButton? ?: return@run
      missingId = R.id.constraint_achievements
      val constraintAchievements =
        ViewLookup.findChildViewById(R.id.constraint_achievements, root) as ConstraintLayout? ?: return@run
      missingId = R.id.constraint_add_playlist
      ViewLookup.findChildViewById(R.id.constraint_add_playlist, root) as ConstraintLayout? ?: return@run
      missingId = R.id.constraint_bookmark
      val constraintBookmark =
        ViewLookup.findChildViewById(R.id.constraint_bookmark, root) as ConstraintLayout? ?: return@run
      missingId = R.id.constraint_peltetix_view
      ViewLookup.findChildViewById(R.id.constraint_peltetix_view, root) as ConstraintLayout? ?: return@run
      missingId = R.id.constraint_playlist
      val constraintPlaylist =
        ViewLookup.findChildViewById(R.id.constraint_playlist, root) as ConstraintLayout? ?: return@run
      missingId = R.id.constraint_video
      ViewLookup.findChildViewById(R.id.constraint_video, root) as ConstraintLayout? ?: return@run
      missingId = R.id.horizontal_divider
      // There is no cast here, so any view type is accepted and it is kept as a plain View.
      val horizontalDivider = ViewLookup.findChildViewById(R.id.horizontal_divider, root) ?: return@run
      missingId = R.id.item_custom_test
      val itemCustomTestView = ViewLookup.findChildViewById(R.id.item_custom_test, root) ?: return@run
      // Each included item layout is wrapped in an ItemSubjectBinding so its child views are
      // reachable from the fragment binding.
      val itemCustomTest = ItemSubjectBinding.bindCard(itemCustomTestView)
      missingId = R.id.item_ebook
      val itemEbookView = ViewLookup.findChildViewById(R.id.item_ebook, root) ?: return@run
      val itemEbook = ItemSubjectBinding.bindCard(itemEbookView)
      missingId = R.id.item_flashcard
      val itemFlashcardView = ViewLookup.findChildViewById(R.id.item_flashcard, root) ?: return@run
      val itemFlashcard = ItemSubjectBinding.bindCard(itemFlashcardView)
      missingId = R.id.item_modules
      val itemModulesView = ViewLookup.findChildViewById(R.id.item_modules, root) ?: return@run
      val itemModules = ItemSubjectBinding.bindCard(itemModulesView)
      missingId = R.id.item_notes
      val itemNotesView = ViewLookup.findChildViewById(R.id.item_notes, root) ?: return@run
      val itemNotes = ItemSubjectBinding.bindCard(itemNotesView)
      missingId = R.id.item_qbanks
      val itemQbanksView = ViewLookup.findChildViewById(R.id.item_qbanks, root) ?: return@run
      val itemQbanks = ItemSubjectBinding.bindCard(itemQbanksView)
      missingId = R.id.item_videos
      val itemVideosView = ViewLookup.findChildViewById(R.id.item_videos, root) ?: return@run
      val itemVideos = ItemSubjectBinding.bindCard(itemVideosView)
      missingId = R.id.item_videos_downloads
      val itemVideosDownloadsView = ViewLookup.findChildViewById(R.id.item_videos_downloads, root) ?: return@run
      val itemVideosDownloads = ItemSubjectBinding.bindCard(itemVideosDownloadsView)
      missingId = R.id.iv_info
      ViewLookup.findChildViewById(R.id.iv_info, root) as ImageView? ?: return@run
      missingId = R.id.iv_revision_list
      ViewLookup.findChildViewById(R.id.iv_revision_list, root) as ImageView? ?: return@run
      missingId = R.id.piechart_achievements
      val piechartAchievements =
        ViewLookup.findChildViewById(R.id.piechart_achievements, root) as MedAcePieChart? ?: return@run
      missingId = R.id.playlist_cards_group
      val playlistCardsGroup = ViewLookup.findChildViewById(R.id.playlist_cards_group, root) as Group? ?: return@run
      missingId = R.id.progress_bar
      val progressBarView = ViewLookup.findChildViewById(R.id.progress_bar, root) ?: return@run
      // The progress bar is bound only as an existence check. Its binding is not kept in the
      // result.
      ProgressBarBinding.bind(progressBarView)
      missingId = R.id.rv_playlist
      val rvPlaylist = ViewLookup.findChildViewById(R.id.rv_playlist, root) as RecyclerView? ?: return@run
      missingId = R.id.rv_programs
      val rvPrograms = ViewLookup.findChildViewById(R.id.rv_programs, root) as RecyclerView? ?: return@run
      missingId = R.id.tv_achievements
      ViewLookup.findChildViewById(R.id.tv_achievements, root) as TextView? ?: return@run
      missingId = R.id.tv_add_playlist_text
      ViewLookup.findChildViewById(R.id.tv_add_playlist_text, root) as MedAceTextView? ?: return@run
      missingId = R.id.tv_bookmarks
      ViewLookup.findChildViewById(R.id.tv_bookmarks, root) as MedAceTextView? ?: return@run
      missingId = R.id.tv_downloads
      ViewLookup.findChildViewById(R.id.tv_downloads, root) as MedAceTextView? ?: return@run
      missingId = R.id.tv_info_playlist_text
      ViewLookup.findChildViewById(R.id.tv_info_playlist_text, root) as MedAceTextView? ?: return@run
      missingId = R.id.tv_playlist
      ViewLookup.findChildViewById(R.id.tv_playlist, root) as MedAceTextView? ?: return@run
      // The root must be a ScrollView or this cast throws. The argument order must match the
      // FragmentPelteTixBinding constructor.
      return FragmentPelteTixBinding(
        root as ScrollView,
        btnCreatePlayList,
        constraintAchievements,
        constraintBookmark,
        constraintPlaylist,
        horizontalDivider,
        itemCustomTest,
        itemEbook,
        itemFlashcard,
        itemModules,
        itemNotes,
        itemQbanks,
        itemVideos,
        itemVideosDownloads,
        piechartAchievements,
        playlistCardsGroup,
        rvPlaylist,
        rvPrograms,
      )
    }
    // getResourceName turns the numeric id into a readable "package:type/name" string for the
    // error message.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
