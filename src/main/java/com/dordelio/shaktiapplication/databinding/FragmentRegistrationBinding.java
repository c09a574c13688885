/*
 * Binds fragment_registration's four inputs and submit button to typed fields, with the ScrollView
 * root behind getRoot. inflate inflates against the optional parent without attaching, adds the
 * root itself only when asked, and passes the tree to bind. bind fails with NullPointerException
 * naming the first id it cannot find.
 */
package com.dordelio.shaktiapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dordelio.shaktiapplication.R;

/**
 * Typed handle to R.layout.fragment_registration, rooted in a ScrollView.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The one dropdown in this form. The remaining inputs are TextInputEditText fields.
   */
  @NonNull
  public final AutoCompleteTextView districtDropdown;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText empname;

  @NonNull
  public final TextInputEditText mobileno;

  @NonNull
  public final Button submitButton;

  private FragmentRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView districtDropdown, @NonNull TextInputEditText email,
      @NonNull TextInputEditText empname, @NonNull TextInputEditText mobileno,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.districtDropdown = districtDropdown;
    this.email = email;
    this.empname = empname;
    this.mobileno = mobileno;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in declaration order: districtDropdown, email, empname, mobileno, then
    // submitButton. If email and mobileno are both missing, the message names email.
    missingId: {
      id = R.id.districtDropdown;
      // findChildViewById searches below the root only, never the root itself.
      AutoCompleteTextView districtDropdown = ViewBindings.findChildViewById(rootView, id);
      if (districtDropdown == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.empname;
      TextInputEditText empname = ViewBindings.findChildViewById(rootView, id);
      if (empname == null) {
        break missingId;
      }

      id = R.id.mobileno;
      TextInputEditText mobileno = ViewBindings.findChildViewById(rootView, id);
      if (mobileno == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentRegistrationBinding((ScrollView) rootView, districtDropdown, email, empname,
          mobileno, submitButton);
    }
    // The name takes the package:id/name form, such as com.dordelio.shaktiapplication:id/email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
