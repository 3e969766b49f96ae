/*
 * Binds the item_form_card layout: a root LinearLayout with a header RelativeLayout, two
 * ImageViews, a TextView, a RecyclerView and a nested llItem. inflate builds the view tree and
 * passes the root to bind. bind resolves the six children in alphabetical field order and returns
 * the binding, or throws a NullPointerException naming the first missing id. The binding only
 * exposes the RecyclerView; it sets no adapter or layout manager on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemFormCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-case forms of the ids: iv_arrow, ivi_delete and txt_title become
   * ivArrow, iviDelete and txtTitle.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView iviDelete;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvCardItem;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ItemFormCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView iviDelete, @NonNull LinearLayout llItem,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvCardItem,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.iviDelete = iviDelete;
    this.llItem = llItem;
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
  public static ItemFormCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false for the inflater and addView is used instead, so bind gets this layout's
    // root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_form_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormCardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // Each lookup sets id first, so the exception always names
    // the view whose lookup failed.
    missingId: {
      // Looked up by its resource id iv_arrow. If this first lookup fails, the message names
      // iv_arrow, not the field name.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivi_delete;
      ImageView iviDelete = ViewBindings.findChildViewById(rootView, id);
      if (iviDelete == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvCardItem;
      // The RecyclerView is required like any other view; if it is absent, the search stops here
      // and txt_title is never checked.
      RecyclerView rvCardItem = ViewBindings.findChildViewById(rootView, id);
      if (rvCardItem == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the cast requires a LinearLayout root.
      return new ItemFormCardBinding((LinearLayout) rootView, ivArrow, iviDelete, llItem, rlHeader,
          rvCardItem, txtTitle);
    }
    // getResourceName gives the failing id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
