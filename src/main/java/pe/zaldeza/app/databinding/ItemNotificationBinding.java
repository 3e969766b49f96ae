/*
 * Binds the item_notification layout: a ConstraintLayout root with three guidelines and three text
 * views. inflate builds the tree and passes it to bind. bind must find all six children before the
 * private constructor runs, so each instance carries non-null references and an incomplete layout
 * raises a NullPointerException instead.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gLine;

  @NonNull
  public final Guideline gLineVertical05;

  @NonNull
  public final Guideline gLineVertical95;

  @NonNull
  public final TextView tviDate;

  @NonNull
  public final TextView tviDescription;

  @NonNull
  public final TextView tviForm;

  /**
   * Reached only from bind, after all six lookups succeed.
   */
  private ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gLine,
      @NonNull Guideline gLineVertical05, @NonNull Guideline gLineVertical95,
      @NonNull TextView tviDate, @NonNull TextView tviDescription, @NonNull TextView tviForm) {
    this.rootView = rootView;
    this.gLine = gLine;
    this.gLineVertical05 = gLineVertical05;
    this.gLineVertical95 = gLineVertical95;
    this.tviDate = tviDate;
    this.tviDescription = tviDescription;
    this.tviForm = tviForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attachment happens through addView when
    // requested, and requesting it with a null parent fails there.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Guidelines come first, then the three text views. For a layout missing tviDescription and
    // tviForm, id stops at R.id.tviDescription and tviForm is never looked up. Each assignment
    // precedes its search, which is what makes the value after a break point at the absent view.
    missingId: {
      id = R.id.gLine;
      Guideline gLine = ViewBindings.findChildViewById(rootView, id);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.gLineVertical05;
      Guideline gLineVertical05 = ViewBindings.findChildViewById(rootView, id);
      if (gLineVertical05 == null) {
        break missingId;
      }

      id = R.id.gLineVertical95;
      Guideline gLineVertical95 = ViewBindings.findChildViewById(rootView, id);
      if (gLineVertical95 == null) {
        break missingId;
      }

      id = R.id.tviDate;
      TextView tviDate = ViewBindings.findChildViewById(rootView, id);
      if (tviDate == null) {
        break missingId;
      }

      id = R.id.tviDescription;
      TextView tviDescription = ViewBindings.findChildViewById(rootView, id);
      if (tviDescription == null) {
        break missingId;
      }

      id = R.id.tviForm;
      TextView tviForm = ViewBindings.findChildViewById(rootView, id);
      if (tviForm == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root is reached only on full success; another root type
      // throws ClassCastException.
      return new ItemNotificationBinding((ConstraintLayout) rootView, gLine, gLineVertical05,
          gLineVertical95, tviDate, tviDescription, tviForm);
    }
    // getResourceName converts the failing id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
