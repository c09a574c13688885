/*
 * Binds fragment_contact's nine views to typed fields in one pass and throws if any id is missing.
 * inflate inflates against parent without attaching, adds the root to parent only when asked, then
 * hands the tree to bind. bind checks the ids in a fixed order, so the first absent one is the one
 * reported. The binding keeps references to every bound view, so the tree stays reachable while
 * the binding is held.
 */
package com.dordelio.shaktiapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordelio.shaktiapplication.R;

/**
 * Typed handle to R.layout.fragment_contact: the district and station choice in selectLayout, the
 * chosen station and its number in detailsLayout.
 */
public final class FragmentContactBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, the layout's root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Declared as AutoCompleteTextView, as are officeDropdown below, so callers can set adapters and
   * item listeners on them directly.
   */
  @NonNull
  public final AutoCompleteTextView districtUnitDropdown;

  @NonNull
  public final AutoCompleteTextView officeDropdown;

  @NonNull
  public final TextView psText;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final Button submitButton;

  private FragmentContactBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull ImageView contactIcon, @NonNull TextView contactText,
      @NonNull LinearLayout detailsLayout, @NonNull AutoCompleteTextView districtUnitDropdown,
      @NonNull AutoCompleteTextView officeDropdown, @NonNull TextView psText,
      @NonNull LinearLayout selectLayout, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contactIcon = contactIcon;
    this.contactText = contactText;
    this.detailsLayout = detailsLayout;
    this.districtUnitDropdown = districtUnitDropdown;
    this.officeDropdown = officeDropdown;
    this.psText = psText;
    this.selectLayout = selectLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the returned view is the layout's root, not parent. Adding it to
    // parent happens below.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so the first missing one decides the message. For example,
    // if backButton and submitButton are both absent, only backButton is named, because it is
    // checked first.
    missingId: {
      id = R.id.backButton;
      // findChildViewById looks only at descendants of the root, never at the root view itself.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contactIcon;
      ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contactText;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.districtUnitDropdown;
      AutoCompleteTextView districtUnitDropdown = ViewBindings.findChildViewById(rootView, id);
      if (districtUnitDropdown == null) {
        break missingId;
      }

      id = R.id.officeDropdown;
      AutoCompleteTextView officeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (officeDropdown == null) {
        break missingId;
      }

      id = R.id.psText;
      TextView psText = ViewBindings.findChildViewById(rootView, id);
      if (psText == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentContactBinding((LinearLayout) rootView, backButton, contactIcon,
          contactText, detailsLayout, districtUnitDropdown, officeDropdown, psText, selectLayout,
          submitButton);
    }
    // The resource name has the package:id/name form, for example
    // com.dordelio.shaktiapplication:id/psText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
