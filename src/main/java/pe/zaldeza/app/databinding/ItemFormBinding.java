/*
 * Binds the item_form layout, a root LinearLayout with two ImageViews and two TextViews. inflate
 * builds the tree and calls bind. bind resolves each child by id in alphabetical order and either
 * returns the finished binding or throws a NullPointerException naming the first id it did not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgValue;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtValue;

  /**
   * Private; every instance is built by bind with views it has already found.
   */
  private ItemFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgValue,
      @NonNull ImageView ivShare, @NonNull TextView txtDescription, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.imgValue = imgValue;
    this.ivShare = ivShare;
    this.txtDescription = txtDescription;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView is used instead, so bind gets this layout's
    // root. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.imgValue;
      // The first lookup. If imgValue is missing, the message names it, whatever else is absent.
      ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ItemFormBinding((LinearLayout) rootView, imgValue, ivShare, txtDescription,
          txtValue);
    }
    // Builds the message from the id left in id by the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
