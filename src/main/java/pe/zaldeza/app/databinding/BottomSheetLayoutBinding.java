/*
 * Gives typed access to the views of bottom_sheet_layout: a LinearLayout root holding three
 * TextViews. inflate builds the view tree and passes its root to bind, which finds the three
 * children by id and calls the private constructor only when all exist. A missing child ends bind
 * with a NullPointerException naming the first absent id, checked in the order tviCamera,
 * tviGallery, tviTitle.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView tviCamera;

  @NonNull
  public final TextView tviGallery;

  @NonNull
  public final TextView tviTitle;

  private BottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView tviCamera,
      @NonNull TextView tviGallery, @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.tviCamera = tviCamera;
    this.tviGallery = tviGallery;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the LinearLayout root, not the parent, which the cast in
    // bind requires.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the ConstraintLayout-rooted sheets, this root must be a LinearLayout, or the cast
      // throws ClassCastException.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.tviCamera;
      TextView tviCamera = ViewBindings.findChildViewById(rootView, id);
      if (tviCamera == null) {
        break missingId;
      }

      id = R.id.tviGallery;
      TextView tviGallery = ViewBindings.findChildViewById(rootView, id);
      if (tviGallery == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      // Reached only when all three TextViews were found.
      return new BottomSheetLayoutBinding((LinearLayout) rootView, bottomSheet, tviCamera,
          tviGallery, tviTitle);
    }
    // If tviCamera is found but tviGallery is not, id is R.id.tviGallery and the message ends with
    // id/tviGallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
