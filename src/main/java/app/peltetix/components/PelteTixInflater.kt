/*
 * Builds the PelteTix screen's view binding by hand: it inflates the layout, optionally attaches
 * it, then looks up each required child by id and hands the found views to the
 * FragmentPelteTixBinding constructor. Lookups run in a fixed sequence inside one run block, each
 * preceded by recording its id, so the first absent view stops the sequence and its resource name
 * goes into the thrown exception. Included item cards are wrapped with ItemSubjectBinding.bindCard
 * as they are found. Being an object implementing Function3, it can be passed wherever an inflate
 * function with this signature is expected.
 */
package app.peltetix.components

import android.view.LayoutInflater
import android.view.View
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
import androidx.viewbinding.ViewBindings

object PelteTixInflater : Function3<LayoutInflater, ViewGroup?, @JvmSuppressWildcards Boolean, FragmentPelteTixBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentPelteTixBinding {
    // Passing the parent with attach set to false still lets the parent generate layout params
    // during inflation; the root is then added by hand below, and a null parent with
    // attachToParent true makes the !! throw.
    val root = inflater.inflate(R.layout.fragment_my_corner, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }
    // Id of the view being looked up; reported when that view is missing
    var missingId = R.id.add_playlist_card
    // Each step assigns missingId before its lookup, so return@run leaves the block with missingId
    // naming exactly the view that was null; for example, if item_ebook is absent, the lookups up
    // to item_custom_test succeed and the exception reports item_ebook. A view that exists but has
    // another class fails at its cast with ClassCastException instead.
    run {
      // Lookups like this one keep no result: they only check that the view is present, and their
      // views are not passed to the binding.
      ViewBindings.findChildViewById(root, R.id.add_playlist_card) as CardView? ?: return@run
      missingId = R.id.add_playlist_info_card
      ViewBindings.findChildViewById(root, R.id.add_playlist_info_card) as CardView? ?: return@run
      missingId = R.id.btnCreatePlayList
      val btnCreatePlayList = ViewBindings.findChildViewById(root, R.id.btnCreatePlayList) as MedAceButton? ?: return@run
      missingId = R.id.constraint_achievements
      val constraintAchievements =
        ViewBindings.findChildViewById(root, R.id.constraint_achievements) as ConstraintLayout? ?: return@run
      missingId = R.id.constraint_add_playlist
      ViewBindings.findChildViewById(root, R.id.constraint_add_playlist) as ConstraintLayout? ?: return@run
      missingId = R.id.constraint_bookmark
      val constraintBookmark =
        ViewBindings.findChildViewById(root, R.id.constraint_bookmark) as ConstraintLayout? ?: return@run
      missingId = R.id.constraint_peltetix_view
      ViewBindings.findChildViewById(root, R.id.constraint_peltetix_view) as ConstraintLayout? ?: return@run
      missingId = R.id.constraint_playlist
      val constraintPlaylist =
        ViewBindings.findChildViewById(root, R.id.constraint_playlist) as ConstraintLayout? ?: return@run
      missingId = R.id.constraint_video
      ViewBindings.findChildViewById(root, R.id.constraint_video) as ConstraintLayout? ?: return@run
      missingId = R.id.horizontal_divider
      // The divider is fetched as a plain View, since no specific class is required of it.
      val horizontalDivider = ViewBindings.findChildViewById<View>(root, R.id.horizontal_divider) ?: return@run
      missingId = R.id.item_custom_test
      val itemCustomTestView = ViewBindings.findChildViewById<View>(root, R.id.item_custom_test) ?: return@run
      // bindCard builds the nested binding for the included item layout; all eight item cards
      // follow the same find-then-wrap pattern.
      val itemCustomTest = ItemSubjectBinding.bindCard(itemCustomTestView)
      missingId = R.id.item_ebook
      val itemEbookView = ViewBindings.findChildViewById<View>(root, R.id.item_ebook) ?: return@run
      val itemEbook = ItemSubjectBinding.bindCard(itemEbookView)
      missingId = R.id.item_flashcard
      val itemFlashcardView = ViewBindings.findChildViewById<View>(root, R.id.item_flashcard) ?: return@run
      val itemFlashcard = ItemSubjectBinding.bindCard(itemFlashcardView)
      missingId = R.id.item_modules
      val itemModulesView = ViewBindings.findChildViewById<View>(root, R.id.item_modules) ?: return@run
      val itemModules = ItemSubjectBinding.bindCard(itemModulesView)
      missingId = R.id.item_notes
      val itemNotesView = ViewBindings.findChildViewById<View>(root, R.id.item_notes) ?: return@run
      val itemNotes = ItemSubjectBinding.bindCard(itemNotesView)
      missingId = R.id.item_qbanks
      val itemQbanksView = ViewBindings.findChildViewById<View>(root, R.id.item_qbanks) ?: return@run
      val itemQbanks = ItemSubjectBinding.bindCard(itemQbanksView)
      missingId = R.id.item_videos
      val itemVideosView = ViewBindings.findChildViewById<View>(root, R.id.item_videos) ?: return@run
      val itemVideos = ItemSubjectBinding.bindCard(itemVideosView)
      missingId = R.id.item_videos_downloads
      val itemVideosDownloadsView = ViewBindings.findChildViewById<View>(root, R.id.item_videos_downloads) ?: return@run
      val itemVideosDownloads = ItemSubjectBinding.bindCard(itemVideosDownloadsView)
      missingId = R.id.iv_info
      ViewBindings.findChildViewById(root, R.id.iv_info) as ImageView? ?: return@run
      missingId = R.id.iv_revision_list
      ViewBindings.findChildViewById(root, R.id.iv_revision_list) as ImageView? ?: return@run
      missingId = R.id.piechart_achievements
      val piechartAchievements =
        ViewBindings.findChildViewById(root, R.id.piechart_achievements) as MedAcePieChart? ?: return@run
      missingId = R.id.playlist_cards_group
      // The Group is kept so callers can show or hide the playlist cards together through the
      // binding.
      val playlistCardsGroup = ViewBindings.findChildViewById(root, R.id.playlist_cards_group) as Group? ?: return@run
      missingId = R.id.progress_bar
      val progressBarView = ViewBindings.findChildViewById<View>(root, R.id.progress_bar) ?: return@run
      ProgressBarBinding.bind(progressBarView)
      missingId = R.id.rv_playlist
      val rvPlaylist = ViewBindings.findChildViewById(root, R.id.rv_playlist) as RecyclerView? ?: return@run
      missingId = R.id.rv_programs
      val rvPrograms = ViewBindings.findChildViewById(root, R.id.rv_programs) as RecyclerView? ?: return@run
      missingId = R.id.tv_achievements
      ViewBindings.findChildViewById(root, R.id.tv_achievements) as TextView? ?: return@run
      missingId = R.id.tv_add_playlist_text
      ViewBindings.findChildViewById(root, R.id.tv_add_playlist_text) as MedAceTextView? ?: return@run
      missingId = R.id.tv_bookmarks
      ViewBindings.findChildViewById(root, R.id.tv_bookmarks) as MedAceTextView? ?: return@run
      missingId = R.id.tv_downloads
      ViewBindings.findChildViewById(root, R.id.tv_downloads) as MedAceTextView? ?: return@run
      missingId = R.id.tv_info_playlist_text
      ViewBindings.findChildViewById(root, R.id.tv_info_playlist_text) as MedAceTextView? ?: return@run
      missingId = R.id.tv_playlist
      ViewBindings.findChildViewById(root, R.id.tv_playlist) as MedAceTextView? ?: return@run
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
    // Reached only when some lookup returned null; getResourceName turns the recorded id into its
    // full resource name for the message.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
