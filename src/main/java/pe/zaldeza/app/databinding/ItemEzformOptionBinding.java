/*
 * Binds the item_ezform_option layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. There is no llItem here. bind requires three Guidelines and one TextView under the
 * root and checks them in order. A missing view throws a NullPointerException naming its resource
 * ID. Both inflate overloads route through bind, so a binding exists only if all four children
 * were found.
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

public final class ItemEzformOptionBinding implements ViewBinding {
  /**
   * Same object as the root view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gLine;

  @NonNull
  public final Guideline gLineVertical05;

  @NonNull
  public final Guideline gLineVertical95;

  @NonNull
  public final TextView tviOption;

  private ItemEzformOptionBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gLine,
      @NonNull Guideline gLineVertical05, @NonNull Guideline gLineVertical95,
      @NonNull TextView tviOption) {
    this.rootView = rootView;
    this.gLine = gLine;
    this.gLineVertical05 = gLineVertical05;
    this.gLineVertical95 = gLineVertical95;
    this.tviOption = tviOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent can lend layout params. Attachment happens
    // below, and only when asked.
    View root = inflater.inflate(R.layout.item_ezform_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformOptionBinding bind(@NonNull View rootView) {
    int id;
    // The Guidelines count as required children just like tviOption. Any of the four being absent
    // ends the block with id pointing at it.
    missingId: {
      id = R.id.gLine;
      Guideline gLine = ViewBindings.findChildViewById(rootView, R.id.gLine);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.gLineVertical05;
      Guideline gLineVertical05 = ViewBindings.findChildViewById(rootView, R.id.gLineVertical05);
      if (gLineVertical05 == null) {
        break missingId;
      }

      id = R.id.gLineVertical95;
      Guideline gLineVertical95 = ViewBindings.findChildViewById(rootView, R.id.gLineVertical95);
      if (gLineVertical95 == null) {
        break missingId;
      }

      id = R.id.tviOption;
      TextView tviOption = ViewBindings.findChildViewById(rootView, R.id.tviOption);
      if (tviOption == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups succeed. A wrong root
      // type therefore throws ClassCastException here, not earlier.
      return new ItemEzformOptionBinding((ConstraintLayout) rootView, gLine, gLineVertical05,
          gLineVertical95, tviOption);
    }
    // getResourceName gives a readable form such as package:id/gLineVertical05 instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
