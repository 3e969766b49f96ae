/*
 * Binds the views of the activity_splash layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child by id and
 * passes the results to the private constructor, so a returned binding holds non-null references.
 * A missing child ends in a NullPointerException naming that child's resource.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Same object as rootView, exposed under the layout root's own id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tviVersion;

  @NonNull
  public final View view;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout root, @NonNull TextView tviVersion,
      @NonNull View view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.root = root;
    this.tviVersion = tviVersion;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // is what bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The child lookup searches below rootView, so the root is taken by a cast instead. This
      // cast throws ClassCastException for a root of another type, and it runs only after both
      // image views are found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tviVersion;
      TextView tviVersion = ViewBindings.findChildViewById(rootView, id);
      if (tviVersion == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, imageView, imageView2, root,
          tviVersion, view);
    }
    // id still holds the last value assigned before the break; for example, with tviVersion absent
    // it is R.id.tviVersion, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
