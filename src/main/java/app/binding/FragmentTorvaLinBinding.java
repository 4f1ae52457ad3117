/*
 * Holds the views of a support screen: two lists, an empty-content block, a contact block and two
 * buttons. The caller supplies all of them except btnFaqs, which is looked up in the root. Four
 * public fields are second names for objects already held, so a write through either name reaches
 * the same view. inflate hands all inflating and lookup to TorvaLinBindingInflater and returns
 * what it builds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.torvalin.TorvaLinBindingInflater;

import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Binds fragment_student_support (help / FAQ: topic chips, questions, contact card);
 * TorvaLinBindingInflater builds it. layoutContact, rvSupport and rvTopics are the names
 * TorvaLinFragment uses for furtherAssistance, rvTorvaLin and rvTitleList; btnFaqs is the FAQ button
 * below the call-back button.
 */
public final class FragmentTorvaLinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FurtherAssistanceBinding furtherAssistance;

  @NonNull
  public final MedAceButton getACallBack;

  @NonNull
  public final SharedViewBinding2 layoutNoContent;

  @NonNull
  public final RecyclerView rvTorvaLin;

  @NonNull
  public final RecyclerView rvTitleList;

  @NonNull
  public final FurtherAssistanceBinding layoutContact;

  @NonNull
  public final MedAceButton btnFaqs;

  @NonNull
  public final RecyclerView rvSupport;

  @NonNull
  public final RecyclerView rvTopics;

  public FragmentTorvaLinBinding(@NonNull ConstraintLayout rootView,
      @NonNull FurtherAssistanceBinding furtherAssistance, @NonNull MedAceButton getACallBack,
      @NonNull SharedViewBinding2 layoutNoContent, @NonNull RecyclerView rvTorvaLin,
      @NonNull RecyclerView rvTitleList) {
    this.rootView = rootView;
    this.furtherAssistance = furtherAssistance;
    this.getACallBack = getACallBack;
    this.layoutNoContent = layoutNoContent;
    this.rvTorvaLin = rvTorvaLin;
    this.rvTitleList = rvTitleList;
    this.layoutContact = furtherAssistance;
    // btnFaqs is not a constructor argument; it is found by id among rootView and its descendants
    // when the binding is built, so the root passed in must already contain that button.
    this.btnFaqs = rootView.findViewById(com.zentatra.medace.R.id.btnFaqs);
    this.rvSupport = rvTorvaLin;
    this.rvTopics = rvTitleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTorvaLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed through as given, including null, together with attachToParent; this
    // class does no view lookup of its own here.
    return TorvaLinBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
