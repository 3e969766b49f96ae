/*
 * Wraps the view tree of the activity_form_response layout in typed final references: a barrier,
 * two AppCompatButtons, two guidelines, an image, two text views and a plain View. Both inflate
 * overloads pass the inflated root to bind, which looks up each child in order and throws with the
 * first missing view's resource name. When all are present, it builds the instance through the
 * private constructor, and its fields never change after that.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ActivityFormResponseBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot; it comes from casting the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Typed as AppCompatButton here and for butCancel, so the views with these IDs must be of that
   * class.
   */
  @NonNull
  public final AppCompatButton butAction;

  @NonNull
  public final AppCompatButton butCancel;

  @NonNull
  public final Guideline gLineVerticalLeft;

  @NonNull
  public final Guideline gLineVerticalRight;

  @NonNull
  public final ImageView iviImage;

  @NonNull
  public final TextView tviDescription;

  @NonNull
  public final TextView tviTitle;

  /**
   * Typed as a plain View, so any view carrying the vSpace ID satisfies the lookup.
   */
  @NonNull
  public final View vSpace;

  private ActivityFormResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatButton butAction,
      @NonNull AppCompatButton butCancel, @NonNull Guideline gLineVerticalLeft,
      @NonNull Guideline gLineVerticalRight, @NonNull ImageView iviImage,
      @NonNull TextView tviDescription, @NonNull TextView tviTitle, @NonNull View vSpace) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.butAction = butAction;
    this.butCancel = butCancel;
    this.gLineVerticalLeft = gLineVerticalLeft;
    this.gLineVerticalRight = gLineVerticalRight;
    this.iviImage = iviImage;
    this.tviDescription = tviDescription;
    this.tviTitle = tviTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree stands alone until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent; attaching happens only
    // in the branch below.
    View root = inflater.inflate(R.layout.activity_form_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormResponseBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookups run barrier, butAction, butCancel, the two guidelines, iviImage, tviDescription,
    // tviTitle, vSpace, each setting id first. If butCancel is absent, barrier and butAction were
    // found, id holds R.id.butCancel, and nothing after it is checked.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.butAction;
      AppCompatButton butAction = ViewBindings.findChildViewById(rootView, id);
      if (butAction == null) {
        break missingId;
      }

      id = R.id.butCancel;
      AppCompatButton butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.gLineVerticalLeft;
      Guideline gLineVerticalLeft = ViewBindings.findChildViewById(rootView, id);
      if (gLineVerticalLeft == null) {
        break missingId;
      }

      id = R.id.gLineVerticalRight;
      Guideline gLineVerticalRight = ViewBindings.findChildViewById(rootView, id);
      if (gLineVerticalRight == null) {
        break missingId;
      }

      id = R.id.iviImage;
      ImageView iviImage = ViewBindings.findChildViewById(rootView, id);
      if (iviImage == null) {
        break missingId;
      }

      id = R.id.tviDescription;
      TextView tviDescription = ViewBindings.findChildViewById(rootView, id);
      if (tviDescription == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new ActivityFormResponseBinding((ConstraintLayout) rootView, barrier, butAction,
          butCancel, gLineVerticalLeft, gLineVerticalRight, iviImage, tviDescription, tviTitle,
          vSpace);
    }
    // Only a break reaches this, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
