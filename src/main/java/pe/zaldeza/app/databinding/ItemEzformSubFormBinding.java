/*
 * Binds the item_ezform_sub_form layout, which needs no child lookups. bind only checks that the
 * root is non-null and casts it to ConstraintLayout. It then stores that one object as both
 * rootView and claItem.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pe.zaldeza.app.R;

public final class ItemEzformSubFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  private ItemEzformSubFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout claItem) {
    this.rootView = rootView;
    this.claItem = claItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformSubFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformSubFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ezform_sub_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformSubFormBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation. This explicit check turns a null root into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // claItem is the root itself, so getRoot and claItem are the same view. A root of another type
    // throws ClassCastException here.
    ConstraintLayout claItem = (ConstraintLayout) rootView;

    return new ItemEzformSubFormBinding((ConstraintLayout) rootView, claItem);
  }
}
