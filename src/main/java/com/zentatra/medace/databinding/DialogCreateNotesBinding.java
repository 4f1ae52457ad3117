package com.zentatra.medace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.NotesInputBinding;
import app.binding.ProgressLayoutBinding;

import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Binding of dialog_create_notes (make a note): title and question number, the note text panel,
 * the attach buttons (camera, document, media), the attached files and the discard and save
 * buttons. Built by app.ui.base3.DialogCreateNotesBindingInflater; the second names are those the
 * note dialog uses.
 */
public final class DialogCreateNotesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnCancel;

  @NonNull
  public final MedAceButton btnSave;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivFilePresent;

  @NonNull
  public final AppCompatImageView ivMedia;

  @NonNull
  public final NotesInputBinding panelA;

  @NonNull
  public final ProgressLayoutBinding panelB;

  @NonNull
  public final RecyclerView rvDocs;

  @NonNull
  public final AppCompatTextView tvNotesTitle;

  @NonNull
  public final AppCompatTextView tvNotesHeading;

  @NonNull
  public final View viewdivider;

  @NonNull
  public final MedAceButton btnDiscard;

  @NonNull
  public final MedAceButton btnCamera;

  @NonNull
  public final AppCompatImageView btnDocument;

  @NonNull
  public final AppCompatImageView btnMedia;

  @NonNull
  public final NotesInputBinding frameLayout;

  @NonNull
  public final AppCompatTextView tvQuestionNo;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogCreateNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton btnCancel, @NonNull MedAceButton btnSave,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivFilePresent,
      @NonNull AppCompatImageView ivMedia, @NonNull NotesInputBinding panelA,
      @NonNull ProgressLayoutBinding panelB, @NonNull RecyclerView rvDocs,
      @NonNull AppCompatTextView tvNotesTitle, @NonNull AppCompatTextView tvNotesHeading,
      @NonNull View viewdivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ivCamera = ivCamera;
    this.ivFilePresent = ivFilePresent;
    this.ivMedia = ivMedia;
    this.panelA = panelA;
    this.panelB = panelB;
    this.rvDocs = rvDocs;
    this.tvNotesTitle = tvNotesTitle;
    this.tvNotesHeading = tvNotesHeading;
    this.viewdivider = viewdivider;
    // The dialog's names follow its click kinds: btnDiscard saves (the mediator enables it),
    // btnCamera discards, btnDocument takes a photo and btnMedia picks a file or image.
    this.btnDiscard = btnSave;
    this.btnCamera = btnCancel;
    this.btnDocument = ivCamera;
    this.btnMedia = ivFilePresent;
    this.frameLayout = panelA;
    this.tvQuestionNo = tvNotesTitle;
    this.tvTitle = tvNotesHeading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The save button (btnSave), read as saveButton by the callers. */
  @NonNull
  public MedAceButton getSaveButton() {
    return btnSave;
  }

  @NonNull
  public static DialogCreateNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return app.ui.base3.DialogCreateNotesBindingInflater.INSTANCE.invoke(inflater, parent,
        attachToParent);
  }
}
