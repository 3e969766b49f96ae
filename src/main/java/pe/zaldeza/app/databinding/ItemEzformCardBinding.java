/*
 * Binds the item_ezform_card layout: inflate creates the tree and bind resolves seven children by
 * id, among them a RecyclerView, two ImageViews, a header LinearLayout and a RelativeLayout.
 * Unlike the other item bindings here, llHeaderCard is a child found by id, so the root
 * LinearLayout is reachable only through getRoot. bind checks the ids one after another and aborts
 * with a NullPointerException at the first one with no view, so every field of a built instance is
 * non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemEzformCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView iviDelete;

  @NonNull
  public final LinearLayout llHeaderCard;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Nested list inside the card; bind only finds it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvCardItem;

  @NonNull
  public final TextView txtTitle;

  private ItemEzformCardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout claItem,
      @NonNull ImageView ivArrow, @NonNull ImageView iviDelete, @NonNull LinearLayout llHeaderCard,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvCardItem,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.ivArrow = ivArrow;
    this.iviDelete = iviDelete;
    this.llHeaderCard = llHeaderCard;
    this.rlHeader = rlHeader;
    this.rvCardItem = rvCardItem;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater, and needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.item_ezform_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformCardBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so that a break leaves the failing id for the error message.
    int id;
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, id);
      if (claItem == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iviDelete;
      ImageView iviDelete = ViewBindings.findChildViewById(rootView, id);
      if (iviDelete == null) {
        break missingId;
      }

      id = R.id.llHeaderCard;
      // Found among the root's descendants, not taken from the root, so a layout whose root
      // carries this id but has no such child would fail here.
      LinearLayout llHeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCard == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvCardItem;
      RecyclerView rvCardItem = ViewBindings.findChildViewById(rootView, id);
      if (rvCardItem == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of the same type,
      // such as ivArrow and iviDelete, would still compile but bind each to the wrong field.
      return new ItemEzformCardBinding((LinearLayout) rootView, claItem, ivArrow, iviDelete,
          llHeaderCard, rlHeader, rvCardItem, txtTitle);
    }
    // Turns the id left by the failed lookup into a readable name, for example one ending in
    // id/rvCardItem, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
