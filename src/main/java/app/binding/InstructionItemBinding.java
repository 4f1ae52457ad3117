/*
 * Inflates a numbered instruction row and holds its root and two text views, one for the
 * instruction and one for its number. Every inflate overload reaches the two-argument form. That
 * form requires both text views and throws, naming the first one absent.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InstructionItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvInstruction;

  public final TextView tvInstructionNo;

  public InstructionItemBinding(ConstraintLayout rootView,
      TextView tvInstruction, TextView tvInstructionNo) {
    this.rootView = rootView;
    this.tvInstruction = tvInstruction;
    this.tvInstructionNo = tvInstructionNo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row root gets no container layout parameters.
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static InstructionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    InstructionItemBinding binding = inflate(inflater, parent);
    // Attaches only if requested and a parent exists; otherwise the caller is responsible for
    // adding getRoot to a container.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static InstructionItemBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated detached; a non-null parent only contributes layout parameters.
    View rootView = inflater.inflate(R.layout.item_gt_instructions, parent, false);
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_instruction;
      TextView tvInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_instruction_no;
      TextView tvInstructionNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionNo == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root cast still throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new InstructionItemBinding((ConstraintLayout) rootView, tvInstruction, tvInstructionNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
