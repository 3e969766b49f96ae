/*
 * Gives typed access to the views of bottom_form_sheet_layout: a ConstraintLayout root holding a
 * close image, a RecyclerView, an AppCompat SearchView and a title. inflate turns the layout into
 * a view tree and passes its root to bind, which finds the four children by id. The private
 * constructor runs only when all four are present. A missing child ends bind with a
 * NullPointerException naming the first absent id, checked in the order iviClose, rviForms,
 * sviForms, tviTitle.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class BottomFormSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView iviClose;

  @NonNull
  public final RecyclerView rviForms;

  @NonNull
  public final SearchView sviForms;

  @NonNull
  public final TextView tviTitle;

  private BottomFormSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ImageView iviClose,
      @NonNull RecyclerView rviForms, @NonNull SearchView sviForms, @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.iviClose = iviClose;
    this.rviForms = rviForms;
    this.sviForms = sviForms;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFormSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFormSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root, not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bottom_form_sheet_layout, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFormSheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as the bottomSheet field; a root of another type fails this cast with
      // ClassCastException.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.iviClose;
      ImageView iviClose = ViewBindings.findChildViewById(rootView, id);
      if (iviClose == null) {
        break missingId;
      }

      id = R.id.rviForms;
      RecyclerView rviForms = ViewBindings.findChildViewById(rootView, id);
      if (rviForms == null) {
        break missingId;
      }

      id = R.id.sviForms;
      // The view with this id must be an androidx.appcompat SearchView; a platform
      // android.widget.SearchView would fail the cast in this assignment.
      SearchView sviForms = ViewBindings.findChildViewById(rootView, id);
      if (sviForms == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      return new BottomFormSheetLayoutBinding((ConstraintLayout) rootView, bottomSheet, iviClose,
          rviForms, sviForms, tviTitle);
    }
    // With iviClose and rviForms found but sviForms absent, id is R.id.sviForms, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
