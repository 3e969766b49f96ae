/*
 * Binds the item_image_gallery layout, a ConstraintLayout root holding a guideline, an image view
 * and a delete label. Both inflate overloads build the tree and delegate to bind. bind checks the
 * three children in order and only then calls the private constructor, so callers get either a
 * full binding or an exception naming the first missing view.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gLine;

  @NonNull
  public final ImageView iviPhotoGallery;

  @NonNull
  public final TextView tviDelete;

  private ItemImageGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gLine,
      @NonNull ImageView iviPhotoGallery, @NonNull TextView tviDelete) {
    this.rootView = rootView;
    this.gLine = gLine;
    this.iviPhotoGallery = iviPhotoGallery;
    this.tviDelete = tviDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; addView attaches afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGalleryBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The guideline is checked first, so a layout lacking both gLine and tviDelete reports gLine
    // and stops there.
    missingId: {
      id = R.id.gLine;
      Guideline gLine = ViewBindings.findChildViewById(rootView, id);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.iviPhotoGallery;
      ImageView iviPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (iviPhotoGallery == null) {
        break missingId;
      }

      id = R.id.tviDelete;
      TextView tviDelete = ViewBindings.findChildViewById(rootView, id);
      if (tviDelete == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast expects a ConstraintLayout root; any
      // other root type throws ClassCastException.
      return new ItemImageGalleryBinding((ConstraintLayout) rootView, gLine, iviPhotoGallery,
          tviDelete);
    }
    // The id left by the last assignment is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
