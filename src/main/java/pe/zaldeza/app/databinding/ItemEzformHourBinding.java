/*
 * Binds the item_ezform_hour layout to typed fields. inflate builds the tree, and bind finds a
 * ConstraintLayout and two TextViews by id and reuses the root LinearLayout as llItem. The first
 * id without a view ends bind with a NullPointerException naming it, so a returned binding has all
 * four views set.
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

public final class ItemEzformHourBinding implements ViewBinding {
  /**
   * Same object as llItem; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tviHour;

  @NonNull
  public final TextView tviTitleHour;

  private ItemEzformHourBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout claItem,
      @NonNull LinearLayout llItem, @NonNull TextView tviHour, @NonNull TextView tviTitleHour) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.llItem = llItem;
    this.tviHour = tviHour;
    this.tviTitleHour = tviTitleHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ezform_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformHourBinding bind(@NonNull View rootView) {
    // Keeps the id being searched so the exception can name whichever child was absent.
    int id;
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, id);
      if (claItem == null) {
        break missingId;
      }

      // Cast directly from the root instead of looked up; a root of another type throws
      // ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviHour;
      TextView tviHour = ViewBindings.findChildViewById(rootView, id);
      if (tviHour == null) {
        break missingId;
      }

      id = R.id.tviTitleHour;
      TextView tviTitleHour = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleHour == null) {
        break missingId;
      }

      return new ItemEzformHourBinding((LinearLayout) rootView, claItem, llItem, tviHour,
          tviTitleHour);
    }
    // For example, with tviHour absent the message ends in id/tviHour and tviTitleHour is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
