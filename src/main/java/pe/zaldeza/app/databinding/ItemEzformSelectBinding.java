/*
 * Binds the item_ezform_select layout: a LinearLayout root with claItem and two TextViews. Every
 * inflate path ends in bind. bind searches for claItem, tviSelect and tviTitleSelect in that order
 * and stops at the first one not found. It then throws a NullPointerException naming it. The root
 * itself is kept as both rootView and llItem.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemEzformSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tviSelect;

  @NonNull
  public final TextView tviTitleSelect;

  private ItemEzformSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout claItem, @NonNull LinearLayout llItem, @NonNull TextView tviSelect,
      @NonNull TextView tviTitleSelect) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.llItem = llItem;
    this.tviSelect = tviSelect;
    this.tviTitleSelect = tviTitleSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. Adding to the parent is the
    // explicit step below.
    View root = inflater.inflate(R.layout.item_ezform_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformSelectBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup so the error code can name the failing view. If tviSelect is
    // missing, id is R.id.tviSelect when the block exits.
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, R.id.claItem);
      if (claItem == null) {
        break missingId;
      }

      // The root is cast, because findChildViewById never returns the view it starts from. This
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviSelect;
      TextView tviSelect = ViewBindings.findChildViewById(rootView, R.id.tviSelect);
      if (tviSelect == null) {
        break missingId;
      }

      id = R.id.tviTitleSelect;
      TextView tviTitleSelect = ViewBindings.findChildViewById(rootView, R.id.tviTitleSelect);
      if (tviTitleSelect == null) {
        break missingId;
      }

      return new ItemEzformSelectBinding((LinearLayout) rootView, claItem, llItem, tviSelect,
          tviTitleSelect);
    }
    // getResourceName turns the ID into a name such as package:id/tviTitleSelect for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
