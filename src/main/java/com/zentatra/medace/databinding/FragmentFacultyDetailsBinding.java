/*
 * Holds the faculty details screen's image and three texts, plus two extra fields that point at
 * two of those texts. The static inflate only forwards to the inflater's INSTANCE.
 */
package com.zentatra.medace.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.faculty.FragmentFacultyDetailsBindingInflater;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds fragment_faculty_details; FragmentFacultyDetailsBindingInflater builds it. tvDescription
 * and tvCourse are the names FacultyDetailsFragment uses for tvFacultyDetails and tvSubject.
 */
public final class FragmentFacultyDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivFaculty;

  @NonNull
  public final TextView tvFacultyDetails;

  @NonNull
  public final TextView tvFacultyName;

  @NonNull
  public final TextView tvSubject;

  /**
   * Not its own view: the constructor sets it to tvFacultyDetails, so text written through either
   * field appears in one TextView.
   */
  @NonNull
  public final TextView tvDescription;

  /**
   * Likewise the same TextView as tvSubject.
   */
  @NonNull
  public final TextView tvCourse;

  /**
   * Takes four views; the two alias fields are filled from them rather than passed in.
   */
  public FragmentFacultyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivFaculty, @NonNull TextView tvFacultyDetails,
      @NonNull TextView tvFacultyName, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.ivFaculty = ivFaculty;
    this.tvFacultyDetails = tvFacultyDetails;
    this.tvFacultyName = tvFacultyName;
    this.tvSubject = tvSubject;
    this.tvDescription = tvFacultyDetails;
    this.tvCourse = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacultyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lookup and attachToParent handling happen inside that inflater.
    return FragmentFacultyDetailsBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
