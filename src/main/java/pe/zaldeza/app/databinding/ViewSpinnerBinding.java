/*
 * Holds typed references to the view_spinner layout's root ConstraintLayout, its three guidelines,
 * an image view and a title text view. inflate creates the view tree and passes its root to bind.
 * bind takes the root as claSpinner, finds each remaining child by id in order, and builds the
 * binding or throws with the resource name of the first id it missed.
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

public final class ViewSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout claSpinner;

  @NonNull
  public final Guideline gliVertical85;

  @NonNull
  public final Guideline gliVertical95;

  @NonNull
  public final Guideline gliVerticalFirst;

  @NonNull
  public final ImageView iviRow;

  @NonNull
  public final TextView tviTitle;

  private ViewSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout claSpinner, @NonNull Guideline gliVertical85,
      @NonNull Guideline gliVertical95, @NonNull Guideline gliVerticalFirst,
      @NonNull ImageView iviRow, @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.claSpinner = claSpinner;
    this.gliVertical85 = gliVertical85;
    this.gliVertical95 = gliVertical95;
    this.gliVerticalFirst = gliVerticalFirst;
    this.iviRow = iviRow;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens separately so the inflated root is
    // what gets bound. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break reports the missing one. If iviRow is absent,
    // the three guidelines were found and the message names iviRow.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any child
      // is checked.
      ConstraintLayout claSpinner = (ConstraintLayout) rootView;

      id = R.id.gliVertical85;
      Guideline gliVertical85 = ViewBindings.findChildViewById(rootView, id);
      if (gliVertical85 == null) {
        break missingId;
      }

      id = R.id.gliVertical95;
      Guideline gliVertical95 = ViewBindings.findChildViewById(rootView, id);
      if (gliVertical95 == null) {
        break missingId;
      }

      id = R.id.gliVerticalFirst;
      Guideline gliVerticalFirst = ViewBindings.findChildViewById(rootView, id);
      if (gliVerticalFirst == null) {
        break missingId;
      }

      id = R.id.iviRow;
      ImageView iviRow = ViewBindings.findChildViewById(rootView, id);
      if (iviRow == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      return new ViewSpinnerBinding((ConstraintLayout) rootView, claSpinner, gliVertical85,
          gliVertical95, gliVerticalFirst, iviRow, tviTitle);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
