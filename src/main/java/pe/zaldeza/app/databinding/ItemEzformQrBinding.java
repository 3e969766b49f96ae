/*
 * Binds the item_ezform_qr layout: a LinearLayout root with claItem, an EditText and two
 * TextViews. Inflation in either overload ends in bind. bind finds each required child in turn and
 * throws a NullPointerException naming the first one that is missing. The same root object backs
 * both getRoot and llItem.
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

public final class ItemEzformQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final EditText eteQRText;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tviReadQR;

  @NonNull
  public final TextView tviTitleQR;

  private ItemEzformQrBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout claItem,
      @NonNull EditText eteQRText, @NonNull LinearLayout llItem, @NonNull TextView tviReadQR,
      @NonNull TextView tviTitleQR) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.eteQRText = eteQRText;
    this.llItem = llItem;
    this.tviReadQR = tviReadQR;
    this.tviTitleQR = tviTitleQR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. Attaching is done by the addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_ezform_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformQrBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched for. A break leaves it pointing at the absent one, such as
    // R.id.eteQRText when the EditText is missing.
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, R.id.claItem);
      if (claItem == null) {
        break missingId;
      }

      id = R.id.eteQRText;
      EditText eteQRText = ViewBindings.findChildViewById(rootView, R.id.eteQRText);
      if (eteQRText == null) {
        break missingId;
      }

      // Taken from the root, not from a lookup, because findChildViewById looks only below the
      // root. A root of another type throws ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviReadQR;
      TextView tviReadQR = ViewBindings.findChildViewById(rootView, R.id.tviReadQR);
      if (tviReadQR == null) {
        break missingId;
      }

      id = R.id.tviTitleQR;
      TextView tviTitleQR = ViewBindings.findChildViewById(rootView, R.id.tviTitleQR);
      if (tviTitleQR == null) {
        break missingId;
      }

      // The construction is reached only when all four lookups returned non-null.
      return new ItemEzformQrBinding((LinearLayout) rootView, claItem, eteQRText, llItem, tviReadQR,
          tviTitleQR);
    }
    // A missing tviReadQR yields a message whose resource name ends in id/tviReadQR.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
