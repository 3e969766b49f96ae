/*
 * Holds typed references to the root ConstraintLayout of the view_disclaimer layout and to its
 * four guidelines, image view and two text views. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The fields are final, so a binding
 * keeps pointing at the same views for as long as it is held.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ViewDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gHorizontal;

  @NonNull
  public final Guideline gVertical05;

  @NonNull
  public final Guideline gVertical95;

  @NonNull
  public final Guideline gliH50;

  @NonNull
  public final AppCompatImageView iviImage2;

  @NonNull
  public final TextView tviDescription;

  @NonNull
  public final TextView tviTitle;

  private ViewDisclaimerBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gHorizontal,
      @NonNull Guideline gVertical05, @NonNull Guideline gVertical95, @NonNull Guideline gliH50,
      @NonNull AppCompatImageView iviImage2, @NonNull TextView tviDescription,
      @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.gHorizontal = gHorizontal;
    this.gVertical05 = gVertical05;
    this.gVertical95 = gVertical95;
    this.gliH50 = gliH50;
    this.iviImage2 = iviImage2;
    this.tviDescription = tviDescription;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here so the inflated root, not the parent, is what gets bound. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisclaimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id that failed. For
    // example, if gVertical95 is absent, gHorizontal and gVertical05 were found, and the exception
    // names gVertical95.
    missingId: {
      id = R.id.gHorizontal;
      Guideline gHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (gHorizontal == null) {
        break missingId;
      }

      id = R.id.gVertical05;
      Guideline gVertical05 = ViewBindings.findChildViewById(rootView, id);
      if (gVertical05 == null) {
        break missingId;
      }

      id = R.id.gVertical95;
      Guideline gVertical95 = ViewBindings.findChildViewById(rootView, id);
      if (gVertical95 == null) {
        break missingId;
      }

      id = R.id.gliH50;
      Guideline gliH50 = ViewBindings.findChildViewById(rootView, id);
      if (gliH50 == null) {
        break missingId;
      }

      id = R.id.iviImage2;
      AppCompatImageView iviImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iviImage2 == null) {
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even after
      // all seven children were found.
      return new ViewDisclaimerBinding((ConstraintLayout) rootView, gHorizontal, gVertical05,
          gVertical95, gliH50, iviImage2, tviDescription, tviTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
