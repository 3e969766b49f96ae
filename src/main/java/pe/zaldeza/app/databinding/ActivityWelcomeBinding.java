/*
 * Turns the activity_welcome layout into a binding that holds two buttons, a nested
 * ConstraintLayout, four guidelines, two image views and two text views. inflate builds the tree
 * from the layout resource and always finishes through bind. bind fills the fields by id lookups
 * below the root. The root itself is stored twice: as rootView, returned by getRoot, and as
 * claWelcome. Lookups run in a fixed order, and the first missing id aborts with a
 * NullPointerException carrying its resource name, so no partly filled binding is ever returned.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butLogin;

  @NonNull
  public final Button butRegister;

  /**
   * A descendant found by id lookup, unlike claWelcome, which is the root.
   */
  @NonNull
  public final ConstraintLayout ckaMid;

  /**
   * Same instance as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout claWelcome;

  @NonNull
  public final Guideline gliHorizontal;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView iviPassword;

  @NonNull
  public final TextView tviRegisterForm;

  @NonNull
  public final TextView tviWelcome;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button butLogin,
      @NonNull Button butRegister, @NonNull ConstraintLayout ckaMid,
      @NonNull ConstraintLayout claWelcome, @NonNull Guideline gliHorizontal,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ImageView imageView3, @NonNull ImageView iviPassword,
      @NonNull TextView tviRegisterForm, @NonNull TextView tviWelcome) {
    this.rootView = rootView;
    this.butLogin = butLogin;
    this.butRegister = butRegister;
    this.ckaMid = ckaMid;
    this.claWelcome = claWelcome;
    this.gliHorizontal = gliHorizontal;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageView3 = imageView3;
    this.iviPassword = iviPassword;
    this.tviRegisterForm = tviRegisterForm;
    this.tviWelcome = tviWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated layout root instead of parent, which bind needs as
    // the view to search.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // Requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order of checks: butLogin, butRegister, ckaMid, then the root cast, then gliHorizontal,
    // guideline2 to guideline4, imageView3, iviPassword, tviRegisterForm and tviWelcome.
    missingId: {
      id = R.id.butLogin;
      Button butLogin = ViewBindings.findChildViewById(rootView, id);
      if (butLogin == null) {
        break missingId;
      }

      id = R.id.butRegister;
      Button butRegister = ViewBindings.findChildViewById(rootView, id);
      if (butRegister == null) {
        break missingId;
      }

      id = R.id.ckaMid;
      // The declared type is applied when the generic lookup result is assigned, so a view of
      // another class with this id throws ClassCastException here.
      ConstraintLayout ckaMid = ViewBindings.findChildViewById(rootView, id);
      if (ckaMid == null) {
        break missingId;
      }

      // The root is not searched by the child lookup, so it is cast directly. This runs only after
      // the first three lookups succeed; a root of another type fails here only when those three
      // are present.
      ConstraintLayout claWelcome = (ConstraintLayout) rootView;

      id = R.id.gliHorizontal;
      Guideline gliHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (gliHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iviPassword;
      ImageView iviPassword = ViewBindings.findChildViewById(rootView, id);
      if (iviPassword == null) {
        break missingId;
      }

      id = R.id.tviRegisterForm;
      TextView tviRegisterForm = ViewBindings.findChildViewById(rootView, id);
      if (tviRegisterForm == null) {
        break missingId;
      }

      id = R.id.tviWelcome;
      TextView tviWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tviWelcome == null) {
        break missingId;
      }

      // The first argument casts the same rootView again, so getRoot and claWelcome return one
      // object.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, butLogin, butRegister, ckaMid,
          claWelcome, gliHorizontal, guideline2, guideline3, guideline4, imageView3, iviPassword,
          tviRegisterForm, tviWelcome);
    }
    // id is whichever was assigned last before the break; for example, if only iviPassword is
    // absent, it is R.id.iviPassword and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
