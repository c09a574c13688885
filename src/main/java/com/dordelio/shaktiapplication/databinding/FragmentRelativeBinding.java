/*
 * Binds fragment_relative's ten views to typed fields, with the ScrollView root behind getRoot,
 * and throws if any id is missing. Both inflate overloads end in bind. bind looks up each id in
 * declaration order and builds the binding only once all ten are found. In this form districtname
 * is a free-text field, while state and relation are chosen through the two AutoCompleteTextView
 * dropdowns. The binding keeps references to every bound view, so the tree stays reachable while
 * it is held.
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
 * Typed handle to R.layout.fragment_relative, the add-relative form, rooted in a ScrollView.
 */
public final class FragmentRelativeBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText address;

  /**
   * A TextInputEditText, unlike the district dropdowns bound in the registration and profile
   * layouts.
   */
  @NonNull
  public final TextInputEditText districtname;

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
   * The relation dropdown, typed as AutoCompleteTextView so callers can attach an adapter and item
   * listener.
   */
  @NonNull
  public final AutoCompleteTextView relativesDropdown;

  /**
   * The state dropdown, which takes an adapter the same way.
   */
  @NonNull
  public final AutoCompleteTextView stateDropdown;

  @NonNull
  public final Button submitButton;

  private FragmentRelativeBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText address,
      @NonNull TextInputEditText districtname, @NonNull TextInputEditText email,
      @NonNull TextInputEditText empname, @NonNull TextInputEditText landmark,
      @NonNull TextInputEditText mobileno, @NonNull TextInputEditText pincode,
      @NonNull AutoCompleteTextView relativesDropdown, @NonNull AutoCompleteTextView stateDropdown,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.address = address;
    this.districtname = districtname;
    this.email = email;
    this.empname = empname;
    this.landmark = landmark;
    this.mobileno = mobileno;
    this.pincode = pincode;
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
  public static FragmentRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params and returns the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_relative, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelativeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first missing view with id still set to it. For example, with
    // landmark and stateDropdown both absent, landmark is named because it is checked earlier.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the root's descendants only, never the root itself.
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.districtname;
      TextInputEditText districtname = ViewBindings.findChildViewById(rootView, id);
      if (districtname == null) {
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

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new FragmentRelativeBinding((ScrollView) rootView, address, districtname, email,
          empname, landmark, mobileno, pincode, relativesDropdown, stateDropdown, submitButton);
    }
    // The resource name has the package:id/name form, so the error points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
