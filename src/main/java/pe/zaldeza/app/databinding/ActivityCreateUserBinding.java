/*
 * Binds R.layout.activity_create_user, whose RelativeLayout root holds one WebView: inflate builds
 * the tree, and bind fetches the WebView by id, throwing if it is absent.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ActivityCreateUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view bound here; bind requires it to be present.
   */
  @NonNull
  public final WebView wvCreateUser;

  private ActivityCreateUserBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView wvCreateUser) {
    this.rootView = rootView;
    this.wvCreateUser = wvCreateUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to parent afterwards when attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityCreateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.wvCreateUser;
      WebView wvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (wvCreateUser == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the lookup only searches below it; a root
      // that is not a RelativeLayout throws ClassCastException.
      return new ActivityCreateUserBinding((RelativeLayout) rootView, wvCreateUser);
    }
    // Reached only via break, with id still R.id.wvCreateUser, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
