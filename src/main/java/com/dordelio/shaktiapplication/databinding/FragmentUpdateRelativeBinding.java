/*
 * Holds typed references to the fourteen views of the fragment_update_relative layout and its
 * ScrollView root, so callers reach them as fields instead of searching by id. Either inflate
 * overload inflates the layout and hands the new view to bind. bind looks up each required id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. All
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * view tree it was bound to.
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

/**
 * Instances come only from bind, since the constructor is private; getRoot returns the ScrollView
 * that every other field was found under.
 */
public final class FragmentUpdateRelativeBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it typed as ScrollView rather than as a
   * plain View.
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
  public final Button editButton;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText landmark;

  @NonNull
  public final TextInputEditText mobileno;

  @NonNull
  public final TextInputEditText nameText;

  @NonNull
  public final TextInputEditText pincode;

  /**
   * Filled from R.id.radio_female, while radioMale comes from R.id.radio_male; both buttons are
   * looked up separately from radioGrp.
   */
  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGrp;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final AutoCompleteTextView relativeDropdown;

  @NonNull
  public final AutoCompleteTextView stateDropdown;

  private FragmentUpdateRelativeBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText address, @NonNull TextView createProfile,
      @NonNull AutoCompleteTextView districtDropdown, @NonNull Button editButton,
      @NonNull TextInputEditText email, @NonNull TextInputEditText landmark,
      @NonNull TextInputEditText mobileno, @NonNull TextInputEditText nameText,
      @NonNull TextInputEditText pincode, @NonNull RadioButton radioFemale,
      @NonNull RadioGroup radioGrp, @NonNull RadioButton radioMale,
      @NonNull AutoCompleteTextView relativeDropdown, @NonNull AutoCompleteTextView stateDropdown) {
    this.rootView = rootView;
    this.address = address;
    this.createProfile = createProfile;
    this.districtDropdown = districtDropdown;
    this.editButton = editButton;
    this.email = email;
    this.landmark = landmark;
    this.mobileno = mobileno;
    this.nameText = nameText;
    this.pincode = pincode;
    this.radioFemale = radioFemale;
    this.radioGrp = radioGrp;
    this.radioMale = radioMale;
    this.relativeDropdown = relativeDropdown;
    this.stateDropdown = stateDropdown;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater only uses parent to build
    // layout params and returns the inflated root itself rather than parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_update_relative, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind finds every view again by id, so a layout edited to drop one of them fails here rather
    // than at first use.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ScrollView holding all fourteen ids; a root of another
   * type passes the lookups but fails the cast at the constructor call with a ClassCastException.
   */
  @NonNull
  public static FragmentUpdateRelativeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    missingId: {
      // Each step stores the id before the lookup so that, on a break, id still names the missing
      // view; for example, if address and createProfile are found but districtDropdown is not, the
      // block exits with id equal to R.id.districtDropdown.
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

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.nameText;
      TextInputEditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.pincode;
      TextInputEditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      // The layout ids radio_female and radio_male are spelled differently from the fields
      // radioFemale and radioMale they fill.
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

      id = R.id.relativeDropdown;
      AutoCompleteTextView relativeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (relativeDropdown == null) {
        break missingId;
      }

      id = R.id.stateDropdown;
      AutoCompleteTextView stateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (stateDropdown == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view, which is what lets all the
      // constructor's parameters be @NonNull.
      return new FragmentUpdateRelativeBinding((ScrollView) rootView, address, createProfile,
          districtDropdown, editButton, email, landmark, mobileno, nameText, pincode, radioFemale,
          radioGrp, radioMale, relativeDropdown, stateDropdown);
    }
    // Turns the numeric id into its full resource name so the exception message is readable; only
    // the first missing view is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
