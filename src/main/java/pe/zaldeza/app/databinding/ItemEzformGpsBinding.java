/*
 * Binds the item_ezform_gps layout to typed fields. inflate builds the tree and passes its root to
 * bind, which finds a ConstraintLayout, an EditText and two TextViews by id and reuses the root
 * LinearLayout as llItem. Lookups run in a fixed order; the first id with no view stops bind with
 * a NullPointerException naming it, so a returned binding has every field set.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemEzformGpsBinding implements ViewBinding {
  /**
   * Top of the tree and the object behind llItem as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  /**
   * Editable field found by id; bind only stores the reference and sets no text.
   */
  @NonNull
  public final EditText eteGPSText;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tviGetGPS;

  @NonNull
  public final TextView tviTitleGPS;

  private ItemEzformGpsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout claItem,
      @NonNull EditText eteGPSText, @NonNull LinearLayout llItem, @NonNull TextView tviGetGPS,
      @NonNull TextView tviTitleGPS) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.eteGPSText = eteGPSText;
    this.llItem = llItem;
    this.tviGetGPS = tviGetGPS;
    this.tviTitleGPS = tviTitleGPS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below, which needs a non-null parent when it
    // is true.
    View root = inflater.inflate(R.layout.item_ezform_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformGpsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so a break still knows which id failed.
    int id;
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, id);
      if (claItem == null) {
        break missingId;
      }

      id = R.id.eteGPSText;
      EditText eteGPSText = ViewBindings.findChildViewById(rootView, id);
      if (eteGPSText == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so llItem and getRoot() return one object and a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviGetGPS;
      TextView tviGetGPS = ViewBindings.findChildViewById(rootView, id);
      if (tviGetGPS == null) {
        break missingId;
      }

      id = R.id.tviTitleGPS;
      TextView tviTitleGPS = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleGPS == null) {
        break missingId;
      }

      // The argument order must match the constructor; tviGetGPS and tviTitleGPS share a type, so
      // swapping them would compile yet bind each to the other's field.
      return new ItemEzformGpsBinding((LinearLayout) rootView, claItem, eteGPSText, llItem,
          tviGetGPS, tviTitleGPS);
    }
    // Turns the failed id into a readable name, for example one ending in id/tviGetGPS.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
