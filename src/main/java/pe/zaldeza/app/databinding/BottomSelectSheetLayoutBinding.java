/*
 * Gives typed access to the views of bottom_select_sheet_layout: a ConstraintLayout root with a
 * save button, a close image, a RecyclerView, an AppCompat SearchView and a title. inflate builds
 * the view tree and passes its root to bind, which finds the five children by id. The private
 * constructor is called only when all five are present, so the public fields never hold null. A
 * missing child ends bind with a NullPointerException naming the first absent id, checked in the
 * order butSave, iviClose, rviCompany, sviCompany, tviTitle.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class BottomSelectSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final Button butSave;

  @NonNull
  public final ImageView iviClose;

  @NonNull
  public final RecyclerView rviCompany;

  @NonNull
  public final SearchView sviCompany;

  @NonNull
  public final TextView tviTitle;

  private BottomSelectSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull Button butSave, @NonNull ImageView iviClose,
      @NonNull RecyclerView rviCompany, @NonNull SearchView sviCompany,
      @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.butSave = butSave;
    this.iviClose = iviClose;
    this.rviCompany = rviCompany;
    this.sviCompany = sviCompany;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root rather than the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_select_sheet_layout, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectSheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as bottomSheet; a root of another type fails here with
      // ClassCastException.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.butSave;
      Button butSave = ViewBindings.findChildViewById(rootView, id);
      if (butSave == null) {
        break missingId;
      }

      id = R.id.iviClose;
      ImageView iviClose = ViewBindings.findChildViewById(rootView, id);
      if (iviClose == null) {
        break missingId;
      }

      id = R.id.rviCompany;
      RecyclerView rviCompany = ViewBindings.findChildViewById(rootView, id);
      if (rviCompany == null) {
        break missingId;
      }

      id = R.id.sviCompany;
      // The view must be an androidx.appcompat SearchView; a platform android.widget.SearchView
      // with this id would fail the cast in this assignment.
      SearchView sviCompany = ViewBindings.findChildViewById(rootView, id);
      if (sviCompany == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new BottomSelectSheetLayoutBinding((ConstraintLayout) rootView, bottomSheet, butSave,
          iviClose, rviCompany, sviCompany, tviTitle);
    }
    // With butSave and iviClose found but rviCompany absent, id is R.id.rviCompany, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
