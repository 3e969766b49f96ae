/*
 * Wraps the activity_info layout, a LinearLayout root with a single WebView, in a typed final
 * reference. Both inflate overloads pass the inflated root to bind, which looks up the WebView,
 * throws with its resource name if it is absent, and otherwise builds the instance through the
 * private constructor.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvValue;

  private ActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull WebView wvValue) {
    this.rootView = rootView;
    this.wvValue = wvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Reports the ID of the required child view if it is missing.
    int id;
    // Only one lookup, so a break here always reports R.id.wvValue.
    missingId: {
      id = R.id.wvValue;
      WebView wvValue = ViewBindings.findChildViewById(rootView, id);
      if (wvValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityInfoBinding((LinearLayout) rootView, wvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
