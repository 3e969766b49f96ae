/*
 * Maps the activity_webview layout onto typed fields, including a nested ToolbarBinding built from
 * the view with id include. inflate creates the view tree without attaching it and then defers to
 * bind. bind checks the required children in a fixed order: cviRiskScore, the three guidelines,
 * include, then wvZaldeza. The first absent id stops the lookup and is reported by resource name
 * in a NullPointerException. Otherwise the private constructor stores every reference.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cviRiskScore;

  @NonNull
  public final Guideline gLineHoriBottom;

  @NonNull
  public final Guideline gLineVerticalLeft;

  @NonNull
  public final Guideline gLineVerticalRight;

  /**
   * Holds the binding that ToolbarBinding.bind returned for the include view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final WebView wvZaldeza;

  private ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cviRiskScore, @NonNull Guideline gLineHoriBottom,
      @NonNull Guideline gLineVerticalLeft, @NonNull Guideline gLineVerticalRight,
      @NonNull ToolbarBinding include, @NonNull WebView wvZaldeza) {
    this.rootView = rootView;
    this.cviRiskScore = cviRiskScore;
    this.gLineHoriBottom = gLineHoriBottom;
    this.gLineVerticalLeft = gLineVerticalLeft;
    this.gLineVerticalRight = gLineVerticalRight;
    this.include = include;
    this.wvZaldeza = wvZaldeza;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the object bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, so bind gets the
    // view whose children it searches.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cviRiskScore;
      CardView cviRiskScore = ViewBindings.findChildViewById(rootView, id);
      if (cviRiskScore == null) {
        break missingId;
      }

      id = R.id.gLineHoriBottom;
      Guideline gLineHoriBottom = ViewBindings.findChildViewById(rootView, id);
      if (gLineHoriBottom == null) {
        break missingId;
      }

      id = R.id.gLineVerticalLeft;
      Guideline gLineVerticalLeft = ViewBindings.findChildViewById(rootView, id);
      if (gLineVerticalLeft == null) {
        break missingId;
      }

      id = R.id.gLineVerticalRight;
      Guideline gLineVerticalRight = ViewBindings.findChildViewById(rootView, id);
      if (gLineVerticalRight == null) {
        break missingId;
      }

      id = R.id.include;
      // Kept as a plain View, because it is only passed on to ToolbarBinding.bind and is not
      // stored.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before wvZaldeza is checked. Anything it throws surfaces ahead of a
      // missing-wvZaldeza error.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.wvZaldeza;
      WebView wvZaldeza = ViewBindings.findChildViewById(rootView, id);
      if (wvZaldeza == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of another type
      // fails with ClassCastException only when no child is missing.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, cviRiskScore,
          gLineHoriBottom, gLineVerticalLeft, gLineVerticalRight, binding_include, wvZaldeza);
    }
    // id names the first view that failed; for example, with only wvZaldeza absent it is
    // R.id.wvZaldeza, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
