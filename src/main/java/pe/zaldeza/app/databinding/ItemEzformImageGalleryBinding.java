/*
 * Binds the item_ezform_image_gallery layout: a LinearLayout root holding claItem, a RecyclerView
 * and two TextViews. The inflate overloads delegate to bind, which checks each required child in
 * declaration order. The first missing child ends binding with a NullPointerException carrying its
 * resource name. Fields are final, so a binding stays tied to the views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemEzformImageGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RecyclerView rviGallery;

  @NonNull
  public final TextView tviNewPhoto;

  @NonNull
  public final TextView tviTitleGallery;

  private ItemEzformImageGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout claItem, @NonNull LinearLayout llItem,
      @NonNull RecyclerView rviGallery, @NonNull TextView tviNewPhoto,
      @NonNull TextView tviTitleGallery) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.llItem = llItem;
    this.rviGallery = rviGallery;
    this.tviNewPhoto = tviNewPhoto;
    this.tviTitleGallery = tviTitleGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller attaches the returned root later. The root's layout params then
    // come from wherever it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only if attachToParent is true. That flag requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_ezform_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this labeled block with id naming the child that was not found. If every
    // lookup succeeds, the return inside the block is reached instead.
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, R.id.claItem);
      if (claItem == null) {
        break missingId;
      }

      // llItem is the root cast to LinearLayout, because the child search never returns the root.
      // A root of another type throws ClassCastException here, before rviGallery is checked.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.rviGallery;
      // The RecyclerView is required like the TextViews. A layout without it fails here, and id
      // stays at R.id.rviGallery.
      RecyclerView rviGallery = ViewBindings.findChildViewById(rootView, R.id.rviGallery);
      if (rviGallery == null) {
        break missingId;
      }

      id = R.id.tviNewPhoto;
      TextView tviNewPhoto = ViewBindings.findChildViewById(rootView, R.id.tviNewPhoto);
      if (tviNewPhoto == null) {
        break missingId;
      }

      id = R.id.tviTitleGallery;
      TextView tviTitleGallery = ViewBindings.findChildViewById(rootView, R.id.tviTitleGallery);
      if (tviTitleGallery == null) {
        break missingId;
      }

      return new ItemEzformImageGalleryBinding((LinearLayout) rootView, claItem, llItem, rviGallery,
          tviNewPhoto, tviTitleGallery);
    }
    // For a missing tviNewPhoto, the message reads "Missing required view with ID: " followed by a
    // name ending in id/tviNewPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
