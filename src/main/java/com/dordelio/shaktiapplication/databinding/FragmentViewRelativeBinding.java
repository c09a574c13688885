/*
 * Holds typed references to twelve views of the fragment_view_relative layout under its ScrollView
 * root. inflate creates the view tree and hands it to bind, which checks each id in the order the
 * fields are declared. It then either builds the binding through the private constructor or
 * throws, naming the first id it failed to find. Unlike the update binding in the same package,
 * the district field here is a TextInputEditText named districtname, and only the RadioGroup is
 * bound, not its buttons.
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

public final class FragmentViewRelativeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextView createProfile;

  @NonNull
  public final TextInputEditText districtname;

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
   * Only the group is exposed; its child buttons get no fields of their own in this class.
   */
  @NonNull
  public final RadioGroup radioGrp;

  @NonNull
  public final AutoCompleteTextView relativeDropdown;

  @NonNull
  public final AutoCompleteTextView stateDropdown;

  private FragmentViewRelativeBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText address, @NonNull TextView createProfile,
      @NonNull TextInputEditText districtname, @NonNull Button editButton,
      @NonNull TextInputEditText email, @NonNull TextInputEditText landmark,
      @NonNull TextInputEditText mobileno, @NonNull TextInputEditText nameText,
      @NonNull TextInputEditText pincode, @NonNull RadioGroup radioGrp,
      @NonNull AutoCompleteTextView relativeDropdown, @NonNull AutoCompleteTextView stateDropdown) {
    this.rootView = rootView;
    this.address = address;
    this.createProfile = createProfile;
    this.districtname = districtname;
    this.editButton = editButton;
    this.email = email;
    this.landmark = landmark;
    this.mobileno = mobileno;
    this.nameText = nameText;
    this.pincode = pincode;
    this.radioGrp = radioGrp;
    this.relativeDropdown = relativeDropdown;
    this.stateDropdown = stateDropdown;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result the inflated root; layout params still come from parent,
    // and attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_view_relative, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, not only from inflate, as long as its root is a ScrollView and
   * it contains all twelve ids.
   */
  @NonNull
  public static FragmentViewRelativeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the exit path name the missing view; for
      // example, with address found and createProfile missing, the break leaves id at
      // R.id.createProfile.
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

      // The view with this id must really be a TextInputEditText, or the assignment of the lookup
      // result throws ClassCastException.
      id = R.id.districtname;
      TextInputEditText districtname = ViewBindings.findChildViewById(rootView, id);
      if (districtname == null) {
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

      id = R.id.radioGrp;
      RadioGroup radioGrp = ViewBindings.findChildViewById(rootView, id);
      if (radioGrp == null) {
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

      // Reached only once every lookup has succeeded; a root that is not a ScrollView fails this
      // cast with ClassCastException.
      return new FragmentViewRelativeBinding((ScrollView) rootView, address, createProfile,
          districtname, editButton, email, landmark, mobileno, nameText, pincode, radioGrp,
          relativeDropdown, stateDropdown);
    }
    // The message carries the resource name of only the first missing id, not a list of all absent
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
