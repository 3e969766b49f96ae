/*
 * Binds the onboarding fragment layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_onboarding and hands its root to bind. bind resolves each required child by id
 * and either returns a binding holding all of them or throws, naming the first id it could not
 * find. The root also serves as claOnboarding, so that field and getRoot return the same
 * ConstraintLayout. Callers may call bind directly on a tree they inflated themselves, as long as
 * it has the same ids and root type.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as claOnboarding, because bind casts the one root
   * view into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout claOnboarding;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView iviImage;

  @NonNull
  public final TextView tviTitle;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout claOnboarding, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull ImageView iviImage,
      @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.claOnboarding = claOnboarding;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.iviImage = iviImage;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so the root is added at most once. Passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root view itself is the claOnboarding layout, so it is cast rather than searched for.
      // If the layout root is not a ConstraintLayout, the cast throws ClassCastException before
      // any lookup runs.
      ConstraintLayout claOnboarding = (ConstraintLayout) rootView;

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

      id = R.id.iviImage;
      ImageView iviImage = ViewBindings.findChildViewById(rootView, id);
      if (iviImage == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((ConstraintLayout) rootView, claOnboarding, guideline2,
          guideline3, guideline4, iviImage, tviTitle);
    }
    // Reached only by a break, so id still holds the id that was missing. For example, if
    // guideline2 and guideline3 resolve but guideline4 does not, the message names guideline4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
