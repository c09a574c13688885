/*
 * Binds the relative edit form: inflate builds the view tree from its layout, then bind looks up
 * twelve required children under the ScrollView root and passes them to the private constructor.
 * Callers use the public final fields to reach the text inputs, the three dropdowns, the radio
 * group and the submit button, and use getRoot for the view to display. If the layout lacks any
 * required id, bind throws rather than returning a partly filled binding, so every field of a
 * returned instance is set.
 */
package com.dordelio.shaktiapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dordelio.shaktiapplication.R;

public final class FragmentRelativeEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the root to ScrollView, so a layout with a different
   * root type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextView createProfile;

  @NonNull
  public final AutoCompleteTextView districtDropdown;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText empname;

  @NonNull
  public final TextInputEditText landmark;

  @NonNull
  public final TextInputEditText mobileno;

  @NonNull
  public final TextInputEditText pincode;

  @NonNull
  public final RadioGroup radioGrp;

  @NonNull
  public final AutoCompleteTextView relativesDropdown;

  @NonNull
  public final AutoCompleteTextView stateDropdown;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentRelativeEditBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText address, @NonNull TextView createProfile,
      @NonNull AutoCompleteTextView districtDropdown, @NonNull TextInputEditText email,
      @NonNull TextInputEditText empname, @NonNull TextInputEditText landmark,
      @NonNull TextInputEditText mobileno, @NonNull TextInputEditText pincode,
      @NonNull RadioGroup radioGrp, @NonNull AutoCompleteTextView relativesDropdown,
      @NonNull AutoCompleteTextView stateDropdown, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.address = address;
    this.createProfile = createProfile;
    this.districtDropdown = districtDropdown;
    this.email = email;
    this.empname = empname;
    this.landmark = landmark;
    this.mobileno = mobileno;
    this.pincode = pincode;
    this.radioGrp = radioGrp;
    this.relativesDropdown = relativesDropdown;
    this.stateDropdown = stateDropdown;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentRelativeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelativeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout params from
    // the parent without adding the root; the add happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_relative_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere: the root must be a ScrollView and must contain every
   * id below, searched among its descendants.
   */
  @NonNull
  public static FragmentRelativeEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // id is reassigned before each lookup, so a failed check that breaks out of the labelled block
    // leaves id holding the id that was not found. The checks run in field order, so with both
    // email and pincode absent the error names email.
    missingId: {
      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.createProfile;
      TextView createProfile = ViewBindings.findChildViewById(rootView, id);
      if (createProfile == null) {
        break missingId;
      }

      id = R.id.districtDropdown;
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

      id = R.id.landmark;
      TextInputEditText landmark = ViewBindings.findChildViewById(rootView, id);
      if (landmark == null) {
        break missingId;
      }

      id = R.id.mobileno;
      TextInputEditText mobileno = ViewBindings.findChildViewById(rootView, id);
      if (mobileno == null) {
        break missingId;
      }

      id = R.id.pincode;
      TextInputEditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.radioGrp;
      RadioGroup radioGrp = ViewBindings.findChildViewById(rootView, id);
      if (radioGrp == null) {
        break missingId;
      }

      id = R.id.relativesDropdown;
      AutoCompleteTextView relativesDropdown = ViewBindings.findChildViewById(rootView, id);
      if (relativesDropdown == null) {
        break missingId;
      }

      id = R.id.stateDropdown;
      AutoCompleteTextView stateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (stateDropdown == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded.
      return new FragmentRelativeEditBinding((ScrollView) rootView, address, createProfile,
          districtDropdown, email, empname, landmark, mobileno, pincode, radioGrp,
          relativesDropdown, stateDropdown, submitButton);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // "com.dordelio.shaktiapplication:id/email" when email is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
