/*
 * Binds the item_ezform_radio layout: a LinearLayout root with claItem, a RadioGroup and a title
 * TextView. Both inflate overloads go through bind. bind checks the three required children in
 * order and fails on the first missing one with a NullPointerException carrying its resource name.
 * llItem and getRoot return the same root view.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemEzformRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final TextView tviTitleRadio;

  private ItemEzformRadioBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout claItem,
      @NonNull LinearLayout llItem, @NonNull RadioGroup rgOptions,
      @NonNull TextView tviTitleRadio) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.llItem = llItem;
    this.rgOptions = rgOptions;
    this.tviTitleRadio = tviTitleRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The root gets its layout params only once the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at inflation. It is attached below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ezform_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformRadioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code. id records which
    // ID was being searched.
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, R.id.claItem);
      if (claItem == null) {
        break missingId;
      }

      // The root is reused as llItem because the child search skips it. A non-LinearLayout root
      // throws ClassCastException before rgOptions is checked.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.rgOptions;
      // The RadioGroup is required, and a layout without it is reported as R.id.rgOptions.
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, R.id.rgOptions);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.tviTitleRadio;
      TextView tviTitleRadio = ViewBindings.findChildViewById(rootView, R.id.tviTitleRadio);
      if (tviTitleRadio == null) {
        break missingId;
      }

      return new ItemEzformRadioBinding((LinearLayout) rootView, claItem, llItem, rgOptions,
          tviTitleRadio);
    }
    // This code runs only after a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
