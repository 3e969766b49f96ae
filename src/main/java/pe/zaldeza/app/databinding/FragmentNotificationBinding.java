/*
 * Binds the fragment_notification layout: the ConstraintLayout root, an included toolbar wrapped
 * in its own ToolbarBinding, a SwipeRefreshLayout and a RecyclerView. inflate builds the tree and
 * bind resolves the children. The included part is bound through ToolbarBinding.bind before the
 * rest are checked.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout claNotification;

  /**
   * A nested binding rather than a view, so the toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rviNotification;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout claNotification, @NonNull ToolbarBinding include,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rviNotification) {
    this.rootView = rootView;
    this.claNotification = claNotification;
    this.include = include;
    this.refreshLayout = refreshLayout;
    this.rviNotification = rviNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout claNotification = (ConstraintLayout) rootView;

      id = R.id.include;
      // The include is fetched as a plain View and only then handed to ToolbarBinding.bind.
      // Anything that call throws propagates as is, without the missing-id message built below.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // Checked only after the toolbar binding is built, so a failure inside ToolbarBinding.bind
      // is reported before a missing refreshLayout or rviNotification.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rviNotification;
      RecyclerView rviNotification = ViewBindings.findChildViewById(rootView, id);
      if (rviNotification == null) {
        break missingId;
      }

      return new FragmentNotificationBinding((ConstraintLayout) rootView, claNotification,
          binding_include, refreshLayout, rviNotification);
    }
    // Covers the three ids searched here: include, refreshLayout and rviNotification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
