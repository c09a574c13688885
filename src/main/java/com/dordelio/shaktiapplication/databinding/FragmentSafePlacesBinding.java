/*
 * Wraps the safe places layout and exposes only its root. inflate builds the tree, and bind stores
 * whatever view it is given without looking up children or checking the root's type.
 */
package com.dordelio.shaktiapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordelio.shaktiapplication.R;

public final class FragmentSafePlacesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentSafePlacesBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafePlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params here. If attachToParent is true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.fragment_safe_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafePlacesBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws a NullPointerException with the message
    // rootView instead of producing a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSafePlacesBinding(rootView);
  }
}
