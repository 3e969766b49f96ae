/*
 * Binds the item_form_calendar layout: a root LinearLayout holding llItem, two RelativeLayouts,
 * two ImageViews and three TextViews. inflate creates the tree and hands the root to bind. bind
 * looks up the eight children in alphabetical field order and builds the binding only when all are
 * present. The first missing one ends the search, and its id is resolved to a name for the thrown
 * exception. llItem is looked up as a descendant, so it is a different view from the root.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemFormCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivHour;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RelativeLayout rlClock;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtValueDate;

  @NonNull
  public final TextView txtValueHour;

  /**
   * Only bind calls this, passing eight views it has already found, so no field is null.
   */
  private ItemFormCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDate,
      @NonNull ImageView ivHour, @NonNull LinearLayout llItem,
      @NonNull RelativeLayout rlCalendar, @NonNull RelativeLayout rlClock,
      @NonNull TextView txtName, @NonNull TextView txtValueDate,
      @NonNull TextView txtValueHour) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.ivHour = ivHour;
    this.llItem = llItem;
    this.rlCalendar = rlCalendar;
    this.rlClock = rlClock;
    this.txtName = txtName;
    this.txtValueDate = txtValueDate;
    this.txtValueHour = txtValueHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView adds the root to parent,
    // which must then be non-null; bind still receives the layout root.
    View root = inflater.inflate(R.layout.item_form_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormCalendarBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.ivDate;
      // Lookups stop at the first miss, so only one id is ever reported. For example, if rlClock
      // and txtValueHour are both absent, the search reaches rlClock fifth, breaks, and the
      // message names rlClock; txtValueHour is never searched.
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivHour;
      ImageView ivHour = ViewBindings.findChildViewById(rootView, id);
      if (ivHour == null) {
        break missingId;
      }

      id = R.id.llItem;
      // The root itself is not matched by findChildViewById, so llItem has to be a nested view.
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rlCalendar;
      RelativeLayout rlCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendar == null) {
        break missingId;
      }

      id = R.id.rlClock;
      RelativeLayout rlClock = ViewBindings.findChildViewById(rootView, id);
      if (rlClock == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtValueDate;
      TextView txtValueDate = ViewBindings.findChildViewById(rootView, id);
      if (txtValueDate == null) {
        break missingId;
      }

      id = R.id.txtValueHour;
      TextView txtValueHour = ViewBindings.findChildViewById(rootView, id);
      if (txtValueHour == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has passed; any other root type
      // throws a ClassCastException.
      return new ItemFormCalendarBinding((LinearLayout) rootView, ivDate, ivHour, llItem, rlCalendar,
          rlClock, txtName, txtValueDate, txtValueHour);
    }
    // getResourceName converts the failed id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
