/*
 * Binds the item_form_audio layout, a root LinearLayout with a nested llItem and three TextViews.
 * inflate builds the views and delegates to bind. bind finds the four children in alphabetical
 * order and builds the binding, or throws naming the first id it could not find. Unlike the ezform
 * bindings, llItem is searched for as a child, so it is a view distinct from the root returned by
 * getRoot().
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

public final class ItemFormAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView txtMic;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPlay;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private ItemFormAudioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView txtMic, @NonNull TextView txtName, @NonNull TextView txtPlay) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.txtMic = txtMic;
    this.txtName = txtName;
    this.txtPlay = txtPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false for the inflater and done manually, so bind receives the layout root. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_form_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormAudioBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.llItem;
      // findChildViewById skips the root, so this lookup succeeds only if a descendant, not the
      // root, has the llItem id.
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.txtMic;
      TextView txtMic = ViewBindings.findChildViewById(rootView, id);
      if (txtMic == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPlay;
      TextView txtPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtPlay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four children are found; a different
      // root type throws a ClassCastException.
      return new ItemFormAudioBinding((LinearLayout) rootView, llItem, txtMic, txtName, txtPlay);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
