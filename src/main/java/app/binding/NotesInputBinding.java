/*
 * Wraps an already-inflated note input panel: bind finds the text field and its counter beneath
 * the given root and exposes them, with the text field also reachable as notesInput. There is no
 * inflate method and the constructor is private, so bind is the only way to build one.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * The note text panel of the create-note dialog (layout_notes_input): the text field and its
 * character counter.
 */
public final class NotesInputBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText etEnterTextHere;

  @NonNull
  public final TextView tvTotal;

  /** The text field again, under the name the dialog's click handler uses. */
  @NonNull
  public final EditText notesInput;

  private NotesInputBinding(@NonNull View rootView, @NonNull EditText etEnterTextHere,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.etEnterTextHere = etEnterTextHere;
    this.tvTotal = tvTotal;
    // Both names point at one EditText, so anything set through either field acts on the same
    // view.
    this.notesInput = etEnterTextHere;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_enter_text_here;
      EditText etEnterTextHere = ViewBindings.findChildViewById(rootView, id);
      if (etEnterTextHere == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is kept as a plain View and is never cast, so any root type is accepted here.
      return new NotesInputBinding(rootView, etEnterTextHere, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
