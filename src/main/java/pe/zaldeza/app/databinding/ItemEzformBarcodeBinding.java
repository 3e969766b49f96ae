/*
 * Binds the item_ezform_barcode layout to typed fields. The inflate overloads build the view tree
 * and pass its root to bind, which looks up a ConstraintLayout, an EditText and two TextViews by
 * id and hands them, with the root LinearLayout, to the private constructor. bind throws as soon
 * as one id has no view, so a returned binding always has every field set.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemEzformBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final EditText eteBarCodeText;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tviReadBarCode;

  @NonNull
  public final TextView tviTitleBarCode;

  private ItemEzformBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout claItem, @NonNull EditText eteBarCodeText,
      @NonNull LinearLayout llItem, @NonNull TextView tviReadBarCode,
      @NonNull TextView tviTitleBarCode) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.eteBarCodeText = eteBarCodeText;
    this.llItem = llItem;
    this.tviReadBarCode = tviReadBarCode;
    this.tviTitleBarCode = tviTitleBarCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then calling addView, still lets the parent supply
    // layout params while the method returns the layout's own root; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ezform_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformBarcodeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was being searched and
    // the exception can name it.
    int id;
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, id);
      if (claItem == null) {
        break missingId;
      }

      id = R.id.eteBarCodeText;
      EditText eteBarCodeText = ViewBindings.findChildViewById(rootView, id);
      if (eteBarCodeText == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as llItem, and the cast throws ClassCastException if
      // the layout's root is some other type.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviReadBarCode;
      TextView tviReadBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tviReadBarCode == null) {
        break missingId;
      }

      id = R.id.tviTitleBarCode;
      TextView tviTitleBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleBarCode == null) {
        break missingId;
      }

      return new ItemEzformBarcodeBinding((LinearLayout) rootView, claItem, eteBarCodeText, llItem,
          tviReadBarCode, tviTitleBarCode);
    }
    // Reached only through a break; for example, an absent eteBarCodeText gives a message ending
    // in its resource name in the package:type/entry form, ending in id/eteBarCodeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
