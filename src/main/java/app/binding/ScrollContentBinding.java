/*
 * Holds references for a scrolling screen whose root is a ScrollView. It covers five
 * ConstraintLayout cards, two ConstraintLayout Groups, five ItemRowBinding rows, six
 * RecyclerViews, three AutoScrollableRecyclerViews, a RelativeLayout, a Space, labels and a
 * button. Like LayoutPartBinding it has no inflate method. The constructor just stores what the
 * caller supplies, and getRoot returns the ScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.ui.common.component.AutoScrollableRecyclerView;
import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.MedAceTextView;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MedAceButton button;

  /**
   * The card fields are declared in alphabetical rather than numeric order, cardFive through
   * cardTwo, and the constructor takes them in the same order.
   */
  @NonNull
  public final ConstraintLayout cardFive;

  @NonNull
  public final ConstraintLayout cardFour;

  @NonNull
  public final ConstraintLayout cardOne;

  @NonNull
  public final ConstraintLayout cardThree;

  @NonNull
  public final ConstraintLayout cardTwo;

  /**
   * groupOne and relativeContainer are ConstraintLayout Groups; setting either one's visibility
   * applies it to all views that Group references. relativeContainer is not the RelativeLayout,
   * which is held in relativeLayout.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * progressView is a nested TrailPeriodCardBinding, not a View; its root is reached through its
   * own getRoot.
   */
  @NonNull
  public final TrailPeriodCardBinding progressView;

  @NonNull
  public final Group relativeContainer;

  /**
   * The five row bindings share a type, so only their positions in the constructor call keep
   * itemOne through itemFive matched to the right rows.
   */
  @NonNull
  public final ItemRowBinding itemOne;

  @NonNull
  public final ItemRowBinding itemTwo;

  @NonNull
  public final ItemRowBinding itemThree;

  @NonNull
  public final ItemRowBinding itemFour;

  @NonNull
  public final ItemRowBinding itemFive;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * RecyclerView and AutoScrollableRecyclerView fields alternate from recyclerThree onward:
   * recyclerThree, autoScrollListOne, recyclerFour, autoScrollListTwo, recyclerFive,
   * autoScrollListThree, recyclerSix.
   */
  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final AutoScrollableRecyclerView autoScrollListOne;

  @NonNull
  public final RecyclerView recyclerFour;

  @NonNull
  public final AutoScrollableRecyclerView autoScrollListTwo;

  @NonNull
  public final RecyclerView recyclerFive;

  @NonNull
  public final AutoScrollableRecyclerView autoScrollListThree;

  @NonNull
  public final RecyclerView recyclerSix;

  @NonNull
  public final SectionLayoutBinding sectionLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final MedAceTextView textFive;

  @NonNull
  public final MedAceTextView labelOne;

  @NonNull
  public final MedAceTextView labelTwo;

  @NonNull
  public final MedAceTextView labelThree;

  @NonNull
  public final TextView txtOffer;

  /**
   * All five cards share one type, as do the RecyclerViews, the rows and the four MedAceTextViews,
   * so a call with neighbours swapped compiles and wires fields to the wrong views. Callers must
   * follow this parameter order exactly.
   */
  public ScrollContentBinding(@NonNull ScrollView rootView, @NonNull MedAceButton button,
      @NonNull ConstraintLayout cardFive, @NonNull ConstraintLayout cardFour,
      @NonNull ConstraintLayout cardOne, @NonNull ConstraintLayout cardThree,
      @NonNull ConstraintLayout cardTwo, @NonNull Group groupOne,
      @NonNull ShapeableImageView ivImage, @NonNull TrailPeriodCardBinding progressView,
      @NonNull Group relativeContainer, @NonNull ItemRowBinding itemOne,
      @NonNull ItemRowBinding itemTwo, @NonNull ItemRowBinding itemThree,
      @NonNull ItemRowBinding itemFour, @NonNull ItemRowBinding itemFive,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo, @NonNull RecyclerView recyclerThree,
      @NonNull AutoScrollableRecyclerView autoScrollListOne, @NonNull RecyclerView recyclerFour,
      @NonNull AutoScrollableRecyclerView autoScrollListTwo, @NonNull RecyclerView recyclerFive,
      @NonNull AutoScrollableRecyclerView autoScrollListThree, @NonNull RecyclerView recyclerSix,
      @NonNull SectionLayoutBinding sectionLayout, @NonNull Space spacer,
      @NonNull MedAceTextView textFive, @NonNull MedAceTextView labelOne,
      @NonNull MedAceTextView labelTwo, @NonNull MedAceTextView labelThree,
      @NonNull TextView txtOffer) {
    this.rootView = rootView;
    this.button = button;
    this.cardFive = cardFive;
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.groupOne = groupOne;
    this.ivImage = ivImage;
    this.progressView = progressView;
    this.relativeContainer = relativeContainer;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.relativeLayout = relativeLayout;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.autoScrollListOne = autoScrollListOne;
    this.recyclerFour = recyclerFour;
    this.autoScrollListTwo = autoScrollListTwo;
    this.recyclerFive = recyclerFive;
    this.autoScrollListThree = autoScrollListThree;
    this.recyclerSix = recyclerSix;
    this.sectionLayout = sectionLayout;
    this.spacer = spacer;
    this.textFive = textFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.txtOffer = txtOffer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
