/*
 * Binds the relatives list screen, which is a ScrollView root holding an add button and a
 * RecyclerView. inflate creates the tree from its layout and delegates to bind. bind looks up both
 * children and, if either is missing, throws an exception naming the first absent id.
 */
package com.dordelio.shaktiapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordelio.shaktiapplication.R;

public final class FragmentRelativeListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addRelative;

  @NonNull
  public final RecyclerView relativeList;

  private FragmentRelativeListBinding(@NonNull ScrollView rootView, @NonNull Button addRelative,
      @NonNull RecyclerView relativeList) {
    this.rootView = rootView;
    this.addRelative = addRelative;
    this.relativeList = relativeList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelativeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to parent below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_relative_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelativeListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // addRelative is checked before relativeList, so if both ids are absent the error names
    // addRelative.
    missingId: {
      id = R.id.addRelative;
      Button addRelative = ViewBindings.findChildViewById(rootView, id);
      if (addRelative == null) {
        break missingId;
      }

      id = R.id.relativeList;
      RecyclerView relativeList = ViewBindings.findChildViewById(rootView, id);
      if (relativeList == null) {
        break missingId;
      }

      // The ScrollView cast throws a ClassCastException if the layout root has another type.
      return new FragmentRelativeListBinding((ScrollView) rootView, addRelative, relativeList);
    }
    // getResourceName returns the package:type/entry form, so for a missing list the message ends
    // in id/relativeList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
