/*
 * Binds the item_ezform_draw layout: inflate creates the tree and bind looks up a
 * ConstraintLayout, an ImageView and a TextView by id, using the root LinearLayout itself as
 * llItem. Lookups run in order and the first id with no view ends bind with a NullPointerException
 * naming it, so every field of a returned binding is set.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemEzformDrawBinding implements ViewBinding {
  /**
   * Top of the inflated tree; llItem refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final ImageView iviDrawn;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tviTitleDrawn;

  private ItemEzformDrawBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout claItem,
      @NonNull ImageView iviDrawn, @NonNull LinearLayout llItem, @NonNull TextView tviTitleDrawn) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.iviDrawn = iviDrawn;
    this.llItem = llItem;
    this.tviTitleDrawn = tviTitleDrawn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned root the layout's own; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ezform_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformDrawBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the searched id behind for the error.
    int id;
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, id);
      if (claItem == null) {
        break missingId;
      }

      id = R.id.iviDrawn;
      ImageView iviDrawn = ViewBindings.findChildViewById(rootView, id);
      if (iviDrawn == null) {
        break missingId;
      }

      // Taken from the root rather than found by id; the cast throws if the layout's root is not a
      // LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviTitleDrawn;
      TextView tviTitleDrawn = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleDrawn == null) {
        break missingId;
      }

      return new ItemEzformDrawBinding((LinearLayout) rootView, claItem, iviDrawn, llItem,
          tviTitleDrawn);
    }
    // Example: an absent iviDrawn leaves id at R.id.iviDrawn, so the message ends in id/iviDrawn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
