/*
 * Binds the item_ezform_long_text layout and exposes its EditText, its label TextView, claItem and
 * the LinearLayout root. Inflation always funnels into bind. bind looks up three children in a
 * fixed order and reports the first absent one by resource name through a NullPointerException.
 * The root is exposed both through getRoot and as llItem.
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

public final class ItemEzformLongTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final EditText eteLongText;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tviLongText;

  private ItemEzformLongTextBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout claItem, @NonNull EditText eteLongText,
      @NonNull LinearLayout llItem, @NonNull TextView tviLongText) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.eteLongText = eteLongText;
    this.llItem = llItem;
    this.tviLongText = tviLongText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformLongTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformLongTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. Attachment happens separately below.
    View root = inflater.inflate(R.layout.item_ezform_long_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformLongTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which missing view is reported. If both claItem and tviLongText are
    // absent, only claItem is named, because the block exits at the first null.
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, R.id.claItem);
      if (claItem == null) {
        break missingId;
      }

      id = R.id.eteLongText;
      EditText eteLongText = ViewBindings.findChildViewById(rootView, R.id.eteLongText);
      if (eteLongText == null) {
        break missingId;
      }

      // The root becomes llItem directly, since findChildViewById skips the view it is called on.
      // A non-LinearLayout root throws ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviLongText;
      TextView tviLongText = ViewBindings.findChildViewById(rootView, R.id.tviLongText);
      if (tviLongText == null) {
        break missingId;
      }

      return new ItemEzformLongTextBinding((LinearLayout) rootView, claItem, eteLongText, llItem,
          tviLongText);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
