/*
 * Binds the configuration item layout, a LinearLayout root with two TextViews, to typed fields.
 * inflate builds it from R.layout.item_configuration and delegates to bind. bind requires both
 * text views to exist and otherwise throws, naming the missing id.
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

public final class ItemConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDownloadStruture;

  @NonNull
  public final TextView txtTermsAndConditions;

  private ItemConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDownloadStruture, @NonNull TextView txtTermsAndConditions) {
    this.rootView = rootView;
    this.txtDownloadStruture = txtDownloadStruture;
    this.txtTermsAndConditions = txtTermsAndConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens manually below and
    // needs a non-null parent when it is requested.
    View root = inflater.inflate(R.layout.item_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigurationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // txtDownloadStruture is checked before txtTermsAndConditions. When both are absent, the
    // message names txtDownloadStruture and the second lookup never runs.
    missingId: {
      id = R.id.txtDownloadStruture;
      TextView txtDownloadStruture = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadStruture == null) {
        break missingId;
      }

      id = R.id.txtTermsAndConditions;
      TextView txtTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsAndConditions == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only after both lookups pass.
      return new ItemConfigurationBinding((LinearLayout) rootView, txtDownloadStruture,
          txtTermsAndConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
