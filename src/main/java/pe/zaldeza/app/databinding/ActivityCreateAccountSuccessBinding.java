/*
 * Binds the account-created screen. inflate builds R.layout.activity_create_account_success and
 * passes its root to bind, which finds the login button, five guidelines, an image view and a text
 * view by id and stores them in final fields. bind stops at the first view it cannot find and
 * throws, naming that view's resource id.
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

public final class ActivityCreateAccountSuccessBinding implements ViewBinding {
  /**
   * The layout's ConstraintLayout root, returned by getRoot; unlike the other fields it is cast in
   * bind, not looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butLogin;

  /**
   * All five guidelines are layout anchors with no content, yet bind requires each one.
   */
  @NonNull
  public final Guideline glHorizontal2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView iviPassword;

  @NonNull
  public final TextView tviCreateSuccess;

  /**
   * Private: only bind calls it, after every lookup has succeeded.
   */
  private ActivityCreateAccountSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button butLogin, @NonNull Guideline glHorizontal2, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ImageView iviPassword, @NonNull TextView tviCreateSuccess) {
    this.rootView = rootView;
    this.butLogin = butLogin;
    this.glHorizontal2 = glHorizontal2;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.iviPassword = iviPassword;
    this.tviCreateSuccess = tviCreateSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root itself only when asked; attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static ActivityCreateAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in field order, and the first absent one ends the search. A view of the wrong
   * class under a valid id fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityCreateAccountSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.butLogin;
      Button butLogin = ViewBindings.findChildViewById(rootView, id);
      if (butLogin == null) {
        break missingId;
      }

      id = R.id.glHorizontal2;
      Guideline glHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.iviPassword;
      ImageView iviPassword = ViewBindings.findChildViewById(rootView, id);
      if (iviPassword == null) {
        break missingId;
      }

      id = R.id.tviCreateSuccess;
      TextView tviCreateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tviCreateSuccess == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // and only after all eight lookups have passed.
      return new ActivityCreateAccountSuccessBinding((ConstraintLayout) rootView, butLogin,
          glHorizontal2, guideline, guideline2, guideline3, guideline4, iviPassword,
          tviCreateSuccess);
    }
    // Only reached via break, with id holding the failed lookup; for example, a missing guideline2
    // yields a name ending in id/guideline2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
