/*
 * Binds the item_ezform_date layout to typed fields. inflate builds the tree, and bind finds a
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

public final class ItemEzformDateBinding implements ViewBinding {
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
  public final TextView tviDate;

  @NonNull
  public final TextView tviTitleDate;

  private ItemEzformDateBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout claItem,
      @NonNull LinearLayout llItem, @NonNull TextView tviDate, @NonNull TextView tviTitleDate) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.llItem = llItem;
    this.tviDate = tviDate;
    this.tviTitleDate = tviTitleDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ezform_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformDateBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception can name whichever child was absent.
    int id;
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, id);
      if (claItem == null) {
        break missingId;
      }

      // No lookup: the root is cast directly, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviDate;
      TextView tviDate = ViewBindings.findChildViewById(rootView, id);
      if (tviDate == null) {
        break missingId;
      }

      id = R.id.tviTitleDate;
      TextView tviTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleDate == null) {
        break missingId;
      }

      return new ItemEzformDateBinding((LinearLayout) rootView, claItem, llItem, tviDate,
          tviTitleDate);
    }
    // For example, with tviDate absent the message ends in id/tviDate and tviTitleDate is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
