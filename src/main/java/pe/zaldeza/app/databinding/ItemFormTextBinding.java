/*
 * Gives typed access to the item_form_text layout: a name label and an EditText inside an llText
 * row and an llItem container, all under a LinearLayout root. inflate creates the tree and hands
 * it to bind. bind requires all four children and throws rather than return a partial binding.
 * Callers read and write the entered text through edtValue.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemFormTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtValue;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView txtName;

  private ItemFormTextBinding(@NonNull LinearLayout rootView, @NonNull EditText edtValue,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llText, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.edtValue = edtValue;
    this.llItem = llItem;
    this.llText = llText;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens through addView only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormTextBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step stores the id before searching, so a break leaves id on the view that was missing.
    // For example, with edtValue and llItem present and llText absent, the exception reports
    // llText and txtName is never looked up.
    missingId: {
      id = R.id.edtValue;
      EditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is reached only on full success.
      return new ItemFormTextBinding((LinearLayout) rootView, edtValue, llItem, llText, txtName);
    }
    // The stored id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
