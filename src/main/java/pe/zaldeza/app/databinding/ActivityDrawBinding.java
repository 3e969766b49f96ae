/*
 * Binds R.layout.activity_draw, a LinearLayout root holding a DrawLineCanvas from the
 * pe.zaldeza.styles.component package. inflate builds the tree, and bind finds the canvas by id
 * and stores it and the root in final fields.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;
import pe.zaldeza.styles.component.DrawLineCanvas;

public final class ActivityDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Located by id below the root. bind throws if the layout lacks it, and fails the cast if that
   * id belongs to another view class.
   */
  @NonNull
  public final DrawLineCanvas dlcDraw;

  private ActivityDrawBinding(@NonNull LinearLayout rootView, @NonNull DrawLineCanvas dlcDraw) {
    this.rootView = rootView;
    this.dlcDraw = dlcDraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Follows the same path as the one-argument overload, except that the root may be added to
   * parent after inflation; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dlcDraw;
      DrawLineCanvas dlcDraw = ViewBindings.findChildViewById(rootView, id);
      if (dlcDraw == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDrawBinding((LinearLayout) rootView, dlcDraw);
    }
    // Only reached when dlcDraw is absent; the exception names its id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
