/*
 * Holds the view_template layout's root ConstraintLayout and its single required ImageView,
 * iviTemplate. inflate creates the tree and defers to bind, which either wraps the root and the
 * image or throws naming the missing id.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ViewTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iviTemplate;

  private ViewTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iviTemplate) {
    this.rootView = rootView;
    this.iviTemplate = iviTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is done separately so the inflated root
    // is bound. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a failure here always reports iviTemplate.
    missingId: {
      id = R.id.iviTemplate;
      ImageView iviTemplate = ViewBindings.findChildViewById(rootView, id);
      if (iviTemplate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewTemplateBinding((ConstraintLayout) rootView, iviTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
