/*
 * Binds one row of the relatives list: inflate builds the row from its layout, and bind finds the
 * name, relation, icon, edit and delete text views under the LinearLayout root. The row container
 * is not looked up by id, because it is the root itself, so relativeListItem and getRoot return
 * the same object. A missing child makes bind throw, so a returned binding always has all six
 * fields set.
 */
package com.dordelio.shaktiapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordelio.shaktiapplication.R;

public final class FragmentRelativeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView editButton;

  /**
   * Same object as rootView, exposed as a field typed for the row container.
   */
  @NonNull
  public final LinearLayout relativeListItem;

  @NonNull
  public final TextView relativeName;

  @NonNull
  public final TextView relativeRelation;

  @NonNull
  public final TextView tvIcon;

  /**
   * Private; only bind creates instances, after its null checks have passed.
   */
  private FragmentRelativeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteButton, @NonNull TextView editButton,
      @NonNull LinearLayout relativeListItem, @NonNull TextView relativeName,
      @NonNull TextView relativeRelation, @NonNull TextView tvIcon) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.relativeListItem = relativeListItem;
    this.relativeName = relativeName;
    this.relativeRelation = relativeRelation;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The row is added to parent below only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_relative_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelativeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // Each failed lookup leaves id set to the id just searched, and the code after the block turns
    // that id into a name for the error message.
    missingId: {
      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, so a layout whose root is not a
      // LinearLayout fails with a ClassCastException before the remaining lookups run.
      LinearLayout relativeListItem = (LinearLayout) rootView;

      id = R.id.relativeName;
      TextView relativeName = ViewBindings.findChildViewById(rootView, id);
      if (relativeName == null) {
        break missingId;
      }

      id = R.id.relativeRelation;
      TextView relativeRelation = ViewBindings.findChildViewById(rootView, id);
      if (relativeRelation == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // Reached only after all five child lookups have succeeded.
      return new FragmentRelativeItemBinding((LinearLayout) rootView, deleteButton, editButton,
          relativeListItem, relativeName, relativeRelation, tvIcon);
    }
    // For a missing edit button this yields "com.dordelio.shaktiapplication:id/editButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
