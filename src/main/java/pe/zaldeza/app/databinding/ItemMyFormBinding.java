/*
 * Binds the item_my_form layout, a LinearLayout root carrying four image buttons, an image, an
 * options container and four text labels. Both inflate overloads build the view tree and end in
 * bind. bind resolves all ten children in a fixed order before calling the private constructor, so
 * a missing child anywhere stops creation with a NullPointerException naming that child. Callers
 * reach the buttons through the public fields after binding.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemMyFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnDelete;

  @NonNull
  public final ImageButton ibtnEdit;

  @NonNull
  public final ImageButton ibtnUpload;

  @NonNull
  public final ImageButton ibtnView;

  @NonNull
  public final ImageView imgValue;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUser;

  /**
   * Only bind calls this, and only once every one of the ten lookups has returned a view.
   */
  private ItemMyFormBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibtnDelete,
      @NonNull ImageButton ibtnEdit, @NonNull ImageButton ibtnUpload,
      @NonNull ImageButton ibtnView, @NonNull ImageView imgValue,
      @NonNull LinearLayout llOptions, @NonNull TextView txtDate, @NonNull TextView txtStatus,
      @NonNull TextView txtTitle, @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.ibtnDelete = ibtnDelete;
    this.ibtnEdit = ibtnEdit;
    this.ibtnUpload = ibtnUpload;
    this.ibtnView = ibtnView;
    this.imgValue = imgValue;
    this.llOptions = llOptions;
    this.txtDate = txtDate;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout parameters but never attaches; attachToParent
    // true leads to addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFormBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The ten lookups share one labeled block; id is reassigned just before each search, so a
    // break leaves it on the failing view. For example, with all four image buttons and imgValue
    // present but llOptions absent, id equals R.id.llOptions, the four text views are not
    // searched, and the message names llOptions. When several views are absent, only the first in
    // this order is reported, so fixing a layout may take more than one run.
    missingId: {
      id = R.id.ibtnDelete;
      ImageButton ibtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDelete == null) {
        break missingId;
      }

      id = R.id.ibtnEdit;
      ImageButton ibtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibtnEdit == null) {
        break missingId;
      }

      id = R.id.ibtnUpload;
      ImageButton ibtnUpload = ViewBindings.findChildViewById(rootView, id);
      if (ibtnUpload == null) {
        break missingId;
      }

      id = R.id.ibtnView;
      ImageButton ibtnView = ViewBindings.findChildViewById(rootView, id);
      if (ibtnView == null) {
        break missingId;
      }

      id = R.id.imgValue;
      ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUser;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found; another root type
      // throws ClassCastException here.
      return new ItemMyFormBinding((LinearLayout) rootView, ibtnDelete, ibtnEdit, ibtnUpload,
          ibtnView, imgValue, llOptions, txtDate, txtStatus, txtTitle, txtUser);
    }
    // The numeric id is resolved to its package:type/entry resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
