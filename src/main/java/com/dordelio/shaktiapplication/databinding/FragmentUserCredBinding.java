/*
 * Gives typed access to the five views of the fragment_user_cred layout and its ScrollView root.
 * The inflate overloads build the view tree and pass it to bind. bind looks up createProfile,
 * empname, lnkRegister, password and submitButton in that order. It either returns a binding
 * holding all five or throws a NullPointerException naming the first id not found.
 */
package com.dordelio.shaktiapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dordelio.shaktiapplication.R;

public final class FragmentUserCredBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView createProfile;

  @NonNull
  public final TextInputEditText empname;

  @NonNull
  public final TextView lnkRegister;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final Button submitButton;

  private FragmentUserCredBinding(@NonNull ScrollView rootView, @NonNull TextView createProfile,
      @NonNull TextInputEditText empname, @NonNull TextView lnkRegister,
      @NonNull TextInputEditText password, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.createProfile = createProfile;
    this.empname = empname;
    this.lnkRegister = lnkRegister;
    this.password = password;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the inflated root, not parent; parent still
    // supplies layout params. Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_cred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    missingId: {
      // If createProfile and empname resolve but lnkRegister does not, the break leaves id at
      // R.id.lnkRegister, which the message then names.
      id = R.id.createProfile;
      TextView createProfile = ViewBindings.findChildViewById(rootView, id);
      if (createProfile == null) {
        break missingId;
      }

      id = R.id.empname;
      TextInputEditText empname = ViewBindings.findChildViewById(rootView, id);
      if (empname == null) {
        break missingId;
      }

      id = R.id.lnkRegister;
      TextView lnkRegister = ViewBindings.findChildViewById(rootView, id);
      if (lnkRegister == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentUserCredBinding((ScrollView) rootView, createProfile, empname, lnkRegister,
          password, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
