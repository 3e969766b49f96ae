/*
 * Binds the item_ezform_calendar layout, whose root is a LinearLayout. The inflate overloads
 * create the tree and route its root through bind, which looks up a ConstraintLayout and three
 * TextViews by id and stores them, with the root, in final fields. The root is exposed twice,
 * through getRoot and as llItem, because bind reuses it instead of searching for a child with that
 * id. An absent child stops bind with a NullPointerException naming that id.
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

public final class ItemEzformCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tviCalendarDate;

  @NonNull
  public final TextView tviCalendarHour;

  @NonNull
  public final TextView tviTitleCalendar;

  private ItemEzformCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout claItem, @NonNull LinearLayout llItem,
      @NonNull TextView tviCalendarDate, @NonNull TextView tviCalendarHour,
      @NonNull TextView tviTitleCalendar) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.llItem = llItem;
    this.tviCalendarDate = tviCalendarDate;
    this.tviCalendarHour = tviCalendarHour;
    this.tviTitleCalendar = tviTitleCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after bind's input is built, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ezform_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformCalendarBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error after the labelled block reports the first
    // absent one.
    int id;
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, id);
      if (claItem == null) {
        break missingId;
      }

      // Taken straight from the root rather than looked up, so llItem and getRoot() return the
      // same LinearLayout; a root of another type throws ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviCalendarDate;
      TextView tviCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (tviCalendarDate == null) {
        break missingId;
      }

      id = R.id.tviCalendarHour;
      TextView tviCalendarHour = ViewBindings.findChildViewById(rootView, id);
      if (tviCalendarHour == null) {
        break missingId;
      }

      id = R.id.tviTitleCalendar;
      TextView tviTitleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleCalendar == null) {
        break missingId;
      }

      return new ItemEzformCalendarBinding((LinearLayout) rootView, claItem, llItem, tviCalendarDate,
          tviCalendarHour, tviTitleCalendar);
    }
    // Example: if tviCalendarDate is absent, id still holds R.id.tviCalendarDate, so the message
    // names it and not tviCalendarHour, which is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
