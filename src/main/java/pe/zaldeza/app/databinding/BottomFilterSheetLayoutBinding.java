/*
 * Maps the bottom_filter_sheet_layout views to typed fields: two buttons, a close image, a
 * LinearLayout, an AppCompatSpinner, a Material TabLayout and three text views under a
 * ConstraintLayout root. inflate builds the tree unattached and always returns through bind. bind
 * casts the root first and stores it as both rootView and bottomSheet. It then runs nine child
 * lookups in declaration order. The first absent id stops the lookup with a NullPointerException
 * naming the resource, so a returned binding has every field set.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import pe.zaldeza.app.R;

public final class BottomFilterSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, since both come from the one root view in bind.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final Button butClean;

  @NonNull
  public final Button butFilter;

  @NonNull
  public final ImageView iviClose;

  @NonNull
  public final LinearLayout llaSpinner;

  /**
   * Stored with the AppCompat spinner type; a view of another class under this id fails with
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final AppCompatSpinner spiYear;

  @NonNull
  public final TabLayout tabsMonth;

  @NonNull
  public final TextView tviMonth;

  @NonNull
  public final TextView tviTitle;

  @NonNull
  public final TextView tviYear;

  private BottomFilterSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull Button butClean, @NonNull Button butFilter,
      @NonNull ImageView iviClose, @NonNull LinearLayout llaSpinner,
      @NonNull AppCompatSpinner spiYear, @NonNull TabLayout tabsMonth,
      @NonNull TextView tviMonth, @NonNull TextView tviTitle, @NonNull TextView tviYear) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.butClean = butClean;
    this.butFilter = butFilter;
    this.iviClose = iviClose;
    this.llaSpinner = llaSpinner;
    this.spiYear = spiYear;
    this.tabsMonth = tabsMonth;
    this.tviMonth = tviMonth;
    this.tviTitle = tviTitle;
    this.tviYear = tviYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFilterSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFilterSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated layout root itself instead of parent, so bind
    // searches this sheet's tree.
    View root = inflater.inflate(R.layout.bottom_filter_sheet_layout, parent, false);
    // parent must be non-null on this path, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFilterSheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The child lookup covers only views below the root, so the root is cast here. This happens
      // before any check, so a root of another type throws ClassCastException before a missing
      // child can be reported.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.butClean;
      Button butClean = ViewBindings.findChildViewById(rootView, id);
      if (butClean == null) {
        break missingId;
      }

      id = R.id.butFilter;
      Button butFilter = ViewBindings.findChildViewById(rootView, id);
      if (butFilter == null) {
        break missingId;
      }

      id = R.id.iviClose;
      ImageView iviClose = ViewBindings.findChildViewById(rootView, id);
      if (iviClose == null) {
        break missingId;
      }

      id = R.id.llaSpinner;
      LinearLayout llaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llaSpinner == null) {
        break missingId;
      }

      id = R.id.spiYear;
      AppCompatSpinner spiYear = ViewBindings.findChildViewById(rootView, id);
      if (spiYear == null) {
        break missingId;
      }

      id = R.id.tabsMonth;
      // The TabLayout type is checked when the generic result is assigned, so an unrelated view
      // with this id throws ClassCastException here.
      TabLayout tabsMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabsMonth == null) {
        break missingId;
      }

      id = R.id.tviMonth;
      TextView tviMonth = ViewBindings.findChildViewById(rootView, id);
      if (tviMonth == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      id = R.id.tviYear;
      TextView tviYear = ViewBindings.findChildViewById(rootView, id);
      if (tviYear == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; with bottomSheet this stores the same object
      // twice, alongside the nine child views.
      return new BottomFilterSheetLayoutBinding((ConstraintLayout) rootView, bottomSheet, butClean,
          butFilter, iviClose, llaSpinner, spiYear, tabsMonth, tviMonth, tviTitle, tviYear);
    }
    // id holds the value set just before the break; for example, if every view up to tabsMonth
    // exists and tviMonth does not, it is R.id.tviMonth and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
