/*
 * Binds the relative update form: inflate builds the tree from its layout, and bind looks up
 * fourteen required children under the ScrollView root and passes them to the private constructor.
 * Besides the radio group, this binding exposes the male and female radio buttons, so callers can
 * read or set either button directly as well as through the group. Lookups run in a fixed order
 * and stop at the first absent id, which the thrown exception reports, so a returned binding has
 * every field set.
 */
package com.dordelio.shaktiapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dordelio.shaktiapplication.R;

public final class FragmentRelativeUpdateBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type; any other root type fails with a
   * ClassCastException.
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

  /**
   * Bound to the resource id radio_female; the field name is the camel-case form of that id.
   */
  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGrp;

  /**
   * Bound to the resource id radio_male, in the same way as radioFemale.
   */
  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final AutoCompleteTextView relativesDropdown;

  @NonNull
  public final AutoCompleteTextView stateDropdown;

  @NonNull
  public final Button submitButton;

  /**
   * Private: only bind calls it, after every argument has passed its null check.
   */
  private FragmentRelativeUpdateBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText address, @NonNull TextView createProfile,
      @NonNull AutoCompleteTextView districtDropdown, @NonNull TextInputEditText email,
      @NonNull TextInputEditText empname, @NonNull TextInputEditText landmark,
      @NonNull TextInputEditText mobileno, @NonNull TextInputEditText pincode,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGrp, @NonNull RadioButton radioMale,
      @NonNull AutoCompleteTextView relativesDropdown, @NonNull AutoCompleteTextView stateDropdown,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.address = address;
    this.createProfile = createProfile;
    this.districtDropdown = districtDropdown;
    this.email = email;
    this.empname = empname;
    this.landmark = landmark;
    this.mobileno = mobileno;
    this.pincode = pincode;
    this.radioFemale = radioFemale;
    this.radioGrp = radioGrp;
    this.radioMale = radioMale;
    this.relativesDropdown = relativesDropdown;
    this.stateDropdown = stateDropdown;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelativeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelativeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params while attach stays false; the conditional addView below
    // does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_relative_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelativeUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // Before each lookup, id is overwritten with the id about to be searched, so breaking out of
    // the block leaves the failing id available for the message.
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

      // Looked up before radioGrp, so a layout missing both the female button and the group
      // reports radio_female.
      id = R.id.radio_female;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGrp;
      RadioGroup radioGrp = ViewBindings.findChildViewById(rootView, id);
      if (radioGrp == null) {
        break missingId;
      }

      id = R.id.radio_male;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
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

      // Reached only after all fourteen checks have passed.
      return new FragmentRelativeUpdateBinding((ScrollView) rootView, address, createProfile,
          districtDropdown, email, empname, landmark, mobileno, pincode, radioFemale, radioGrp,
          radioMale, relativesDropdown, stateDropdown, submitButton);
    }
    // e.g. "com.dordelio.shaktiapplication:id/radio_male" if only the male button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that bind never returns null and never returns a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
