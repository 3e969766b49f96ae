/*
 * Wraps the bottom_company_sheet_layout views: a close image, a RecyclerView, a SearchView and a
 * title text under a ConstraintLayout root. inflate creates the tree without attaching it and
 * passes the root to bind. bind casts the root first, then looks up four children in order and
 * stops at the first absent one with a NullPointerException naming its resource. Otherwise the
 * private constructor receives every reference.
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

public final class BottomCompanySheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView iviClose;

  @NonNull
  public final RecyclerView rviCompany;

  @NonNull
  public final SearchView sviCompany;

  @NonNull
  public final TextView tviTitle;

  private BottomCompanySheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ImageView iviClose,
      @NonNull RecyclerView rviCompany, @NonNull SearchView sviCompany,
      @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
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
  public static BottomCompanySheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCompanySheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself rather than parent, so bind searches the
    // sheet's own tree.
    View root = inflater.inflate(R.layout.bottom_company_sheet_layout, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCompanySheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when a child is also missing.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.iviClose;
      ImageView iviClose = ViewBindings.findChildViewById(rootView, id);
      if (iviClose == null) {
        break missingId;
      }

      id = R.id.rviCompany;
      // The generic result is checked against RecyclerView on assignment, so a view of another
      // class with this id throws ClassCastException.
      RecyclerView rviCompany = ViewBindings.findChildViewById(rootView, id);
      if (rviCompany == null) {
        break missingId;
      }

      id = R.id.sviCompany;
      SearchView sviCompany = ViewBindings.findChildViewById(rootView, id);
      if (sviCompany == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      return new BottomCompanySheetLayoutBinding((ConstraintLayout) rootView, bottomSheet, iviClose,
          rviCompany, sviCompany, tviTitle);
    }
    // id holds the last assigned value; for example, with only sviCompany absent it is
    // R.id.sviCompany, the third lookup, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
