package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Binds fragment_flash_card: the front and back of the flash card (the back inside
 * containerBackView, flipped over the front), the card counter and the next button. Built by
 * FlashCardBindingInflater.
 */
public final class FragmentFlashCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiVariantBinding backView;

  @NonNull
  public final MedAceButton btnNext;

  @NonNull
  public final FrameLayout containerBackView;

  @NonNull
  public final MultiVariantBinding frontView;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final TextView tvCardCount;

  public FragmentFlashCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiVariantBinding backView, @NonNull MedAceButton btnNext,
      @NonNull FrameLayout containerBackView, @NonNull MultiVariantBinding frontView,
      @NonNull ProgressBarBinding progressBar, @NonNull TextView tvCardCount) {
    this.rootView = rootView;
    this.backView = backView;
    this.btnNext = btnNext;
    this.containerBackView = containerBackView;
    this.frontView = frontView;
    this.progressBar = progressBar;
    this.tvCardCount = tvCardCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // The card faces and the counter under the names the flash card screen uses.
  @NonNull
  public MultiVariantBinding getLayoutQuestion() {
    return frontView;
  }

  @NonNull
  public MultiVariantBinding getLayoutAnswer() {
    return backView;
  }

  @NonNull
  public TextView getCardCount() {
    return tvCardCount;
  }
}
