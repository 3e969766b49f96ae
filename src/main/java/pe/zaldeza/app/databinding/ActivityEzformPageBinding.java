/*
 * Wraps the view tree of the activity_ezform_page layout in typed final references, so callers
 * reach its children without repeated lookups. Both inflate overloads build the view tree and then
 * hand it to bind; a caller that already has an inflated root can call bind directly. bind
 * resolves every required child, builds the instance through the private constructor, and fails at
 * the first missing ID. Once built, the fields never change.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;
import pe.zaldeza.styles.component.TextImageHView;

public final class ActivityEzformPageBinding implements ViewBinding {
  /**
   * Same object as claPage, because bind passes the root for both; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butSync;

  @NonNull
  public final ConstraintLayout claPage;

  /**
   * Holds the nested binding for the included toolbar rather than the raw included View.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ProgressBar pbaStatus;

  @NonNull
  public final RecyclerView rviFormPage;

  @NonNull
  public final TextImageHView tviCompany;

  @NonNull
  public final TextView tviDescription;

  @NonNull
  public final TextView tviPercent;

  private ActivityEzformPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button butSync,
      @NonNull ConstraintLayout claPage, @NonNull ToolbarBinding include,
      @NonNull ProgressBar pbaStatus, @NonNull RecyclerView rviFormPage,
      @NonNull TextImageHView tviCompany, @NonNull TextView tviDescription,
      @NonNull TextView tviPercent) {
    this.rootView = rootView;
    this.butSync = butSync;
    this.claPage = claPage;
    this.include = include;
    this.pbaStatus = pbaStatus;
    this.rviFormPage = rviFormPage;
    this.tviCompany = tviCompany;
    this.tviDescription = tviDescription;
    this.tviPercent = tviPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEzformPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzformPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // is what bind needs; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_ezform_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEzformPageBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if pbaStatus is absent, butSync and include were already found, id holds
    // R.id.pbaStatus, and rviFormPage and the later views are never looked up.
    missingId: {
      id = R.id.butSync;
      Button butSync = ViewBindings.findChildViewById(rootView, id);
      if (butSync == null) {
        break missingId;
      }

      // claPage is the root itself, not a looked-up child. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, and it is reached only after butSync has been found.
      ConstraintLayout claPage = (ConstraintLayout) rootView;

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include child is looked up as a plain View and then wrapped by ToolbarBinding.bind.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.pbaStatus;
      ProgressBar pbaStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbaStatus == null) {
        break missingId;
      }

      id = R.id.rviFormPage;
      RecyclerView rviFormPage = ViewBindings.findChildViewById(rootView, id);
      if (rviFormPage == null) {
        break missingId;
      }

      id = R.id.tviCompany;
      TextImageHView tviCompany = ViewBindings.findChildViewById(rootView, id);
      if (tviCompany == null) {
        break missingId;
      }

      id = R.id.tviDescription;
      TextView tviDescription = ViewBindings.findChildViewById(rootView, id);
      if (tviDescription == null) {
        break missingId;
      }

      id = R.id.tviPercent;
      TextView tviPercent = ViewBindings.findChildViewById(rootView, id);
      if (tviPercent == null) {
        break missingId;
      }

      return new ActivityEzformPageBinding((ConstraintLayout) rootView, butSync, claPage,
          binding_include, pbaStatus, rviFormPage, tviCompany, tviDescription, tviPercent);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
