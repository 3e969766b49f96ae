/*
 * Binds the item_ezform_unknown layout, whose root is a LinearLayout holding a ConstraintLayout
 * and two text views. inflate creates the views and delegates to bind. bind resolves each child by
 * id, stops at the first one it cannot find, and turns that id into a readable name for the thrown
 * exception. llItem is the root itself rather than a separate child, so it is the same object that
 * getRoot() returns.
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

public final class ItemEzformUnknownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tviTitleUnknown;

  @NonNull
  public final TextView tviUnknown;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field holds a view that was
   * present in the tree.
   */
  private ItemEzformUnknownBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout claItem, @NonNull LinearLayout llItem,
      @NonNull TextView tviTitleUnknown, @NonNull TextView tviUnknown) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.llItem = llItem;
    this.tviTitleUnknown = tviTitleUnknown;
    this.tviUnknown = tviUnknown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates a detached root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attachment, when requested, happens by addView so
    // that bind still receives the layout root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ezform_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformUnknownBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.claItem;
      // claItem is searched first, so if it is missing the exception names claItem, even when the
      // text views are also absent.
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, R.id.claItem);
      if (claItem == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById visits, so llItem comes from a cast of
      // the root. The cast fails if the inflated root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviTitleUnknown;
      TextView tviTitleUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleUnknown == null) {
        break missingId;
      }

      id = R.id.tviUnknown;
      TextView tviUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tviUnknown == null) {
        break missingId;
      }

      return new ItemEzformUnknownBinding((LinearLayout) rootView, claItem, llItem, tviTitleUnknown,
          tviUnknown);
    }
    // Reached only by a break; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
