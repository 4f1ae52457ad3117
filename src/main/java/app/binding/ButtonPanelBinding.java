package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Has no inflate method, so instances come from the constructor. The caller builds the nested item
 * bindings and passes them in.
 */
public final class ButtonPanelBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ItemMultiBinding itemOne;

  @NonNull
  public final ItemMultiBinding itemTwo;

  @NonNull
  public final ProgressLayoutBinding itemThree;

  @NonNull
  public final MedAceButton button;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Instantiates a new Button panel binding.
   *
   * @param rootView  the root view
   * @param itemOne   the item one
   * @param itemTwo   the item two
   * @param imageView the image view
   * @param itemThree the item three
   * @param button    the button
   * @param textView  the text view
   */
  public ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ItemMultiBinding itemOne,
      @NonNull ItemMultiBinding itemTwo, @NonNull ImageView imageView,
      @NonNull ProgressLayoutBinding itemThree, @NonNull MedAceButton button,
      @NonNull TextView textView) {
    // The parameter order (rootView, itemOne, itemTwo, imageView, itemThree, button, textView)
    // differs from the field order. Positional arguments must follow the signature, not the field
    // list.
    this.rootView = rootView;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.imageView = imageView;
    this.itemThree = itemThree;
    this.button = button;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
