/*
 * Binds the item_option layout, a LinearLayout root holding one text view. inflate builds the tree
 * and calls bind, which looks up that single child and throws if it is absent.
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

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtValue;

  private ItemOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView instead of by the inflater; true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // With one required child, a direct null check replaces the labeled-block pattern while
    // producing the same message format.
    TextView txtValue = ViewBindings.findChildViewById(rootView, R.id.txtValue);
    if (txtValue == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txtValue);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a root that is not a LinearLayout raises
    // ClassCastException only once txtValue exists.
    return new ItemOptionBinding((LinearLayout) rootView, txtValue);
  }
}
