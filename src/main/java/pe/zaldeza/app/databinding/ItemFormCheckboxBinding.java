/*
 * Binds the item_form_checkbox layout, a root LinearLayout with a Button, a nested llItem and a
 * TextView. inflate creates the views and delegates to bind. bind finds the three children by id
 * and either builds the binding or throws, naming the first id that was not found.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemFormCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView txtName;

  /**
   * Only bind constructs instances, so each field refers to a view that bind has confirmed exists.
   */
  private ItemFormCheckboxBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelect,
      @NonNull LinearLayout llItem, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.llItem = llItem;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView does it when requested, which needs a
    // non-null parent, and bind still receives the layout root.
    View root = inflater.inflate(R.layout.item_form_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormCheckboxBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.btnSelect;
      // Lookups go btnSelect, llItem, txtName. For example, if llItem and txtName are both absent,
      // the message names llItem.
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // llItem came from a descendant lookup, so it is not the root passed here; the root must be
      // a LinearLayout for this cast.
      return new ItemFormCheckboxBinding((LinearLayout) rootView, btnSelect, llItem, txtName);
    }
    // Turns the id of the failed lookup into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
