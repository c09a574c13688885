/*
 * Collects typed references to fifteen views of the fragment_verify_phone_number layout, whose
 * root is a ConstraintLayout. Callers get an instance through inflate, which inflates the layout
 * and delegates to bind, or by calling bind on a tree they already have. bind resolves ids in a
 * fixed order and returns only once all fifteen are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first one not found, so a layout that
 * drops or renames any of these views fails at bind time.
 */
package com.dordelio.shaktiapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dordelio.shaktiapplication.R;

public final class FragmentVerifyPhoneNumberBinding implements ViewBinding {
  /**
   * Unlike the public view fields, the root is private and read through getRoot, which returns it
   * as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.OTP; the field keeps the id's upper-case spelling.
   */
  @NonNull
  public final TextInputEditText OTP;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView createProfile;

  @NonNull
  public final TextView createProfilee;

  /**
   * digit1 to digit4 are four separate TextViews, each found by its own id rather than by position
   * or index.
   */
  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  @NonNull
  public final TextView digit3;

  @NonNull
  public final TextView digit4;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Each TextInputLayout is a required view in its own right, looked up separately from the
   * TextInputEditText fields OTP and phoneNumber.
   */
  @NonNull
  public final TextInputLayout otpInputLayout;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView textView;

  private FragmentVerifyPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText OTP, @NonNull LinearLayout codeLayout,
      @NonNull Button continueButton, @NonNull TextView createProfile,
      @NonNull TextView createProfilee, @NonNull TextView digit1, @NonNull TextView digit2,
      @NonNull TextView digit3, @NonNull TextView digit4, @NonNull LinearLayout linearLayout,
      @NonNull TextInputLayout otpInputLayout, @NonNull TextInputEditText phoneNumber,
      @NonNull TextInputLayout phoneNumberInputLayout, @NonNull TextView resend,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.OTP = OTP;
    this.codeLayout = codeLayout;
    this.continueButton = continueButton;
    this.createProfile = createProfile;
    this.createProfilee = createProfilee;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.linearLayout = linearLayout;
    this.otpInputLayout = otpInputLayout;
    this.phoneNumber = phoneNumber;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.resend = resend;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no parent and no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of parent, while parent, when
    // given, still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_verify_phone_number, parent, false);
    // Attaches by hand only on request; with attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    missingId: {
      // id is set before each lookup so the code after the labelled block can report it: with OTP
      // and codeLayout found and continueButton missing, the break leaves id as
      // R.id.continueButton.
      id = R.id.OTP;
      TextInputEditText OTP = ViewBindings.findChildViewById(rootView, id);
      if (OTP == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.createProfile;
      TextView createProfile = ViewBindings.findChildViewById(rootView, id);
      if (createProfile == null) {
        break missingId;
      }

      id = R.id.createProfilee;
      TextView createProfilee = ViewBindings.findChildViewById(rootView, id);
      if (createProfilee == null) {
        break missingId;
      }

      id = R.id.digit1;
      TextView digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit2;
      TextView digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit3;
      TextView digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      id = R.id.digit4;
      TextView digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.otpInputLayout;
      TextInputLayout otpInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputLayout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // All fifteen lookups succeeded by this point; the cast still needs the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentVerifyPhoneNumberBinding((ConstraintLayout) rootView, OTP, codeLayout,
          continueButton, createProfile, createProfilee, digit1, digit2, digit3, digit4,
          linearLayout, otpInputLayout, phoneNumber, phoneNumberInputLayout, resend, textView);
    }
    // getResourceName maps the int id to its package-qualified name for the message; later missing
    // ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
