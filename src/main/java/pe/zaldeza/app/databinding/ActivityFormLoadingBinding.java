/*
 * Wraps the view tree of the activity_form_loading layout in typed final references to a barrier,
 * two guidelines, an image, a progress bar and four text views. Both inflate overloads build the
 * view tree and pass its root to bind, which can also be used on an existing root. bind checks
 * each child in a fixed order and throws on the first one that is absent. When all are present, it
 * passes them to the private constructor, and they stay fixed for the life of the object.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ActivityFormLoadingBinding implements ViewBinding {
  /**
   * The layout's ConstraintLayout root, returned by getRoot; unlike the other fields, it has no ID
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and the Guideline fields below are ConstraintLayout helper views, yet bind treats them
   * like any child: each must carry its ID in the layout or binding fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline gLineVerticalLeft;

  @NonNull
  public final Guideline gLineVerticalRight;

  @NonNull
  public final ImageView iviImage;

  @NonNull
  public final ProgressBar pbaStatus;

  @NonNull
  public final TextView tviDescription;

  @NonNull
  public final TextView tviLoading;

  @NonNull
  public final TextView tviStep;

  @NonNull
  public final TextView tviTitle;

  private ActivityFormLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Guideline gLineVerticalLeft,
      @NonNull Guideline gLineVerticalRight, @NonNull ImageView iviImage,
      @NonNull ProgressBar pbaStatus, @NonNull TextView tviDescription,
      @NonNull TextView tviLoading, @NonNull TextView tviStep, @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.gLineVerticalLeft = gLineVerticalLeft;
    this.gLineVerticalRight = gLineVerticalRight;
    this.iviImage = iviImage;
    this.pbaStatus = pbaStatus;
    this.tviDescription = tviDescription;
    this.tviLoading = tviLoading;
    this.tviStep = tviStep;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root instead of the parent, which bind relies
    // on; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.activity_form_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Nine lookups run from barrier to tviTitle, each setting id first. If tviLoading is missing,
    // barrier through tviDescription were found, id names tviLoading, and tviStep and tviTitle are
    // skipped.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = R.id.pbaStatus;
      ProgressBar pbaStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbaStatus == null) {
        break missingId;
      }

      id = R.id.tviDescription;
      TextView tviDescription = ViewBindings.findChildViewById(rootView, id);
      if (tviDescription == null) {
        break missingId;
      }

      id = R.id.tviLoading;
      TextView tviLoading = ViewBindings.findChildViewById(rootView, id);
      if (tviLoading == null) {
        break missingId;
      }

      id = R.id.tviStep;
      TextView tviStep = ViewBindings.findChildViewById(rootView, id);
      if (tviStep == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      // The only cast of the root happens here, after all nine children were found. So a root that
      // is not a ConstraintLayout shows up as ClassCastException only when no child is missing.
      return new ActivityFormLoadingBinding((ConstraintLayout) rootView, barrier, gLineVerticalLeft,
          gLineVerticalRight, iviImage, pbaStatus, tviDescription, tviLoading, tviStep, tviTitle);
    }
    // Only reached after a break; the resource name of the failed ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
