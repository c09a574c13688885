/*
 * Binds fragment_profile's ten input and action views, plus its ScrollView root, to typed fields
 * and throws if any id is missing. Both inflate overloads end in bind. bind checks each id in
 * declaration order and, only after all are found, builds the binding. Individual radio buttons
 * get no fields, so a caller reads or sets the choice through radioGrp. The binding keeps
 * references to every view it holds, so the whole tree stays reachable while the binding is kept.
 */
package com.dordelio.shaktiapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dordelio.shaktiapplication.R;

/**
 * Typed handle to R.layout.fragment_profile, rooted in a ScrollView. The radio buttons are reached
 * through radioGrp.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText address;

  /**
   * The only AutoCompleteTextView here. The other text inputs are TextInputEditText, and dob is
   * one of them too.
   */
  @NonNull
  public final AutoCompleteTextView districtDropdown;

  @NonNull
  public final TextInputEditText dob;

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

  /**
   * Only the group is bound. The selected button is found by checked id through the group.
   */
  @NonNull
  public final RadioGroup radioGrp;

  @NonNull
  public final Button submitButton;

  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText address,
      @NonNull AutoCompleteTextView districtDropdown, @NonNull TextInputEditText dob,
      @NonNull TextInputEditText email, @NonNull TextInputEditText empname,
      @NonNull TextInputEditText landmark, @NonNull TextInputEditText mobileno,
      @NonNull TextInputEditText pincode, @NonNull RadioGroup radioGrp,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.address = address;
    this.districtDropdown = districtDropdown;
    this.dob = dob;
    this.email = email;
    this.empname = empname;
    this.landmark = landmark;
    this.mobileno = mobileno;
    this.pincode = pincode;
    this.radioGrp = radioGrp;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params while
    // returning the layout's own root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id breaks out of this labeled block. For example, with pincode and
    // submitButton both absent, the error names pincode because it is looked up earlier.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the root's descendants only. A view is found anywhere below the
      // ScrollView, not just as its direct child.
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.districtDropdown;
      AutoCompleteTextView districtDropdown = ViewBindings.findChildViewById(rootView, id);
      if (districtDropdown == null) {
        break missingId;
      }

      id = R.id.dob;
      TextInputEditText dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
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

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new FragmentProfileBinding((ScrollView) rootView, address, districtDropdown, dob, email,
          empname, landmark, mobileno, pincode, radioGrp, submitButton);
    }
    // The name has the form package:id/name, so the message identifies the absent view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
