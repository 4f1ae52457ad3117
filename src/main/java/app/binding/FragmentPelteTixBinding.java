/*
 * Holds the views of the library screen under a scroll view root: the create-playlist button, the
 * achievements, bookmark and playlist sections, eight included library item bindings, the pie
 * chart, the playlist card group and two lists. All of them are passed in once through the
 * constructor, which PelteTixInflater reaches from inflate, and they stay fixed after that. The
 * getItem and getRv getters only return stored fields under other names. getViewAllTxt alone
 * searches the view tree at call time.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.piechart.MedAcePieChart;

/**
 * Binds fragment_my_corner, the BS library ("My Corner") screen: the library entries (QBanks,
 * custom tests, modules, videos, downloads, notes, e-book, flashcards), the achievements chart,
 * the program grid and the playlists. Built by PelteTixInflater.
 */
public final class FragmentPelteTixBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MedAceButton btnCreatePlayList;

  @NonNull
  public final ConstraintLayout constraintAchievements;

  @NonNull
  public final ConstraintLayout constraintBookmark;

  @NonNull
  public final ConstraintLayout constraintPlaylist;

  @NonNull
  public final View horizontalDivider;

  /**
   * The eight item bindings share one type, so only the order of the constructor arguments tells
   * them apart. Swapping two of those arguments still compiles and puts the wrong entry under a
   * name.
   */
  @NonNull
  public final ItemSubjectBinding customTestsItem;

  @NonNull
  public final ItemSubjectBinding ebookItem;

  @NonNull
  public final ItemSubjectBinding flashcardsItem;

  @NonNull
  public final ItemSubjectBinding modulesItem;

  @NonNull
  public final ItemSubjectBinding notesItem;

  @NonNull
  public final ItemSubjectBinding qbanksItem;

  @NonNull
  public final ItemSubjectBinding videosItem;

  @NonNull
  public final ItemSubjectBinding downloadsItem;

  @NonNull
  public final MedAcePieChart pieChartView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so the playlist
   * cards can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group playlistCardsGroup;

  /** The playlist list (rv_playlist). */
  @NonNull
  public final RecyclerView listRecycler;

  /** The program grid (rv_programs). */
  @NonNull
  public final RecyclerView gridRecycler;

  public FragmentPelteTixBinding(@NonNull ScrollView rootView, @NonNull MedAceButton btnCreatePlayList,
      @NonNull ConstraintLayout constraintAchievements, @NonNull ConstraintLayout constraintBookmark,
      @NonNull ConstraintLayout constraintPlaylist, @NonNull View horizontalDivider,
      @NonNull ItemSubjectBinding customTestsItem, @NonNull ItemSubjectBinding ebookItem,
      @NonNull ItemSubjectBinding flashcardsItem, @NonNull ItemSubjectBinding modulesItem,
      @NonNull ItemSubjectBinding notesItem, @NonNull ItemSubjectBinding qbanksItem,
      @NonNull ItemSubjectBinding videosItem, @NonNull ItemSubjectBinding downloadsItem,
      @NonNull MedAcePieChart pieChartView, @NonNull Group playlistCardsGroup,
      @NonNull RecyclerView listRecycler, @NonNull RecyclerView gridRecycler) {
    this.rootView = rootView;
    this.btnCreatePlayList = btnCreatePlayList;
    this.constraintAchievements = constraintAchievements;
    this.constraintBookmark = constraintBookmark;
    this.constraintPlaylist = constraintPlaylist;
    this.horizontalDivider = horizontalDivider;
    this.customTestsItem = customTestsItem;
    this.ebookItem = ebookItem;
    this.flashcardsItem = flashcardsItem;
    this.modulesItem = modulesItem;
    this.notesItem = notesItem;
    this.qbanksItem = qbanksItem;
    this.videosItem = videosItem;
    this.downloadsItem = downloadsItem;
    this.pieChartView = pieChartView;
    this.playlistCardsGroup = playlistCardsGroup;
    this.listRecycler = listRecycler;
    this.gridRecycler = gridRecycler;
  }

  /** The "view all" link of the playlists (tv_view_all_playlist). */
  @NonNull
  public TextView getViewAllTxt() {
    // Not cached: each call runs findViewById from the root over the whole tree. The result is
    // whichever view with tv_view_all_playlist sits under this scroll view at that moment.
    return rootView.findViewById(R.id.tv_view_all_playlist);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /** Inflates the layout; see PelteTixInflater. */
  @NonNull
  public static FragmentPelteTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Refers to the inflater by its fully qualified name instead of an import; the three arguments
    // pass through unchanged.
    return app.peltetix.components.PelteTixInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }

  // The cards and lists under the names the library callbacks use.
  @NonNull
  public RecyclerView getRvPlaylist() {
    // Returns listRecycler, the playlist list, not gridRecycler. The getters below map one to one
    // onto the item fields, and getItemVideosDownloads returns downloadsItem.
    return listRecycler;
  }

  @NonNull
  public ItemSubjectBinding getItemModules() {
    return modulesItem;
  }

  @NonNull
  public ItemSubjectBinding getItemVideos() {
    return videosItem;
  }

  @NonNull
  public ItemSubjectBinding getItemNotes() {
    return notesItem;
  }

  @NonNull
  public ItemSubjectBinding getItemFlashcard() {
    return flashcardsItem;
  }

  @NonNull
  public ItemSubjectBinding getItemQbanks() {
    return qbanksItem;
  }

  @NonNull
  public ItemSubjectBinding getItemCustomTest() {
    return customTestsItem;
  }

  @NonNull
  public ItemSubjectBinding getItemEbook() {
    return ebookItem;
  }

  @NonNull
  public ItemSubjectBinding getItemVideosDownloads() {
    return downloadsItem;
  }
}
