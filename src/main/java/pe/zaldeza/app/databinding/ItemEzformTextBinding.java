/*
 * Binds the item_ezform_text layout to typed fields. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required child by id and builds the binding, or
 * throws an exception naming the first id it could not find. The root must be a LinearLayout, and
 * it also serves as llItem, so getRoot() and llItem return the same object.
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

public final class ItemEzformTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final EditText eteShortText;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tviShortText;

  /**
   * Private, so callers can only get an instance through bind, which has already checked that
   * every view it passes here was found.
   */
  private ItemEzformTextBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout claItem,
      @NonNull EditText eteShortText, @NonNull LinearLayout llItem,
      @NonNull TextView tviShortText) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.eteShortText = eteShortText;
    this.llItem = llItem;
    this.tviShortText = tviShortText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach. This returns the
    // layout's own root for bind, and the root is then added by hand below. A non-null parent
    // still supplies layout params. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_ezform_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformTextBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.claItem;
      // Lookups run in alphabetical order of field name. When several views are absent, only the
      // first one in that order is named; for example, if claItem and tviShortText are both
      // missing, the message names claItem.
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, R.id.claItem);
      if (claItem == null) {
        break missingId;
      }

      id = R.id.eteShortText;
      EditText eteShortText = ViewBindings.findChildViewById(rootView, id);
      if (eteShortText == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so llItem is taken by casting the
      // root itself. A root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviShortText;
      TextView tviShortText = ViewBindings.findChildViewById(rootView, id);
      if (tviShortText == null) {
        break missingId;
      }

      return new ItemEzformTextBinding((LinearLayout) rootView, claItem, eteShortText, llItem,
          tviShortText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view as it is named in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
