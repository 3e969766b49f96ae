/*
 * Binds the item_ezform_switch layout: a LinearLayout root holding claItem, an inner LinearLayout
 * llaSwitch and three TextViews. Inflation always ends in bind. bind finds each required child in
 * order and throws a NullPointerException naming the first one missing. The root is exposed both
 * through getRoot and as llItem.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemEzformSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Unlike llItem, this LinearLayout is found by ID under the root. It must be present for binding
   * to succeed.
   */
  @NonNull
  public final LinearLayout llaSwitch;

  @NonNull
  public final TextView tviNo;

  @NonNull
  public final TextView tviSwitch;

  @NonNull
  public final TextView tviYes;

  private ItemEzformSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout claItem, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llaSwitch, @NonNull TextView tviNo, @NonNull TextView tviSwitch,
      @NonNull TextView tviYes) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.llItem = llItem;
    this.llaSwitch = llaSwitch;
    this.tviNo = tviNo;
    this.tviSwitch = tviSwitch;
    this.tviYes = tviYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. The addView below attaches, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ezform_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share this block. The first null exits with id naming that view, for example
    // R.id.tviYes when only that view is absent.
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, R.id.claItem);
      if (claItem == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById skips the root. A non-LinearLayout
      // root throws ClassCastException before llaSwitch is checked.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.llaSwitch;
      LinearLayout llaSwitch = ViewBindings.findChildViewById(rootView, R.id.llaSwitch);
      if (llaSwitch == null) {
        break missingId;
      }

      id = R.id.tviNo;
      TextView tviNo = ViewBindings.findChildViewById(rootView, R.id.tviNo);
      if (tviNo == null) {
        break missingId;
      }

      id = R.id.tviSwitch;
      TextView tviSwitch = ViewBindings.findChildViewById(rootView, R.id.tviSwitch);
      if (tviSwitch == null) {
        break missingId;
      }

      id = R.id.tviYes;
      TextView tviYes = ViewBindings.findChildViewById(rootView, R.id.tviYes);
      if (tviYes == null) {
        break missingId;
      }

      return new ItemEzformSwitchBinding((LinearLayout) rootView, claItem, llItem, llaSwitch, tviNo,
          tviSwitch, tviYes);
    }
    // Reached only through a break. The message reads "Missing required view with ID: " plus the
    // resource name, for example one ending in id/tviNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
