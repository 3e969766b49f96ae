/*
 * Wraps the view tree of the activity_ezform_shared_page layout in typed final references: four
 * buttons, two LinearLayout action groups, a progress bar, a list, three text views and the nested
 * toolbar binding. Both inflate overloads build the view tree and pass its root to bind, which can
 * also be called directly on a root that is already inflated. bind looks up each required child in
 * a fixed order, stops at the first one that is missing and throws with that view's resource name.
 * Otherwise it hands every reference to the private constructor, and none of them changes
 * afterwards.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public final class ActivityEzformSharedPageBinding implements ViewBinding {
  /**
   * Same object as claEZFormSharePage; bind casts the one root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butActionReceived;

  @NonNull
  public final Button butFinish;

  @NonNull
  public final Button butFinishFormReceived;

  @NonNull
  public final Button butShare;

  @NonNull
  public final ConstraintLayout claEZFormSharePage;

  /**
   * Nested binding for the included toolbar, built from the included View in bind.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout llaActions;

  @NonNull
  public final LinearLayout llaActionsReceived;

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

  private ActivityEzformSharedPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button butActionReceived, @NonNull Button butFinish,
      @NonNull Button butFinishFormReceived, @NonNull Button butShare,
      @NonNull ConstraintLayout claEZFormSharePage, @NonNull ToolbarBinding include,
      @NonNull LinearLayout llaActions, @NonNull LinearLayout llaActionsReceived,
      @NonNull ProgressBar pbaStatus, @NonNull RecyclerView rviFormPage,
      @NonNull TextImageHView tviCompany, @NonNull TextView tviDescription,
      @NonNull TextView tviPercent) {
    this.rootView = rootView;
    this.butActionReceived = butActionReceived;
    this.butFinish = butFinish;
    this.butFinishFormReceived = butFinishFormReceived;
    this.butShare = butShare;
    this.claEZFormSharePage = claEZFormSharePage;
    this.include = include;
    this.llaActions = llaActions;
    this.llaActionsReceived = llaActionsReceived;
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
  public static ActivityEzformSharedPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzformSharedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as this layout's root rather than the parent;
    // attaching, when asked for, is a separate addView.
    View root = inflater.inflate(R.layout.activity_ezform_shared_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEzformSharedPageBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookups run as butActionReceived, butFinish, butFinishFormReceived, butShare, then include
    // and the rest. id is rewritten before each one, so if butShare is missing, the first three
    // buttons were found, id holds R.id.butShare, and no later view is checked.
    missingId: {
      id = R.id.butActionReceived;
      Button butActionReceived = ViewBindings.findChildViewById(rootView, id);
      if (butActionReceived == null) {
        break missingId;
      }

      id = R.id.butFinish;
      Button butFinish = ViewBindings.findChildViewById(rootView, id);
      if (butFinish == null) {
        break missingId;
      }

      id = R.id.butFinishFormReceived;
      Button butFinishFormReceived = ViewBindings.findChildViewById(rootView, id);
      if (butFinishFormReceived == null) {
        break missingId;
      }

      id = R.id.butShare;
      Button butShare = ViewBindings.findChildViewById(rootView, id);
      if (butShare == null) {
        break missingId;
      }

      // The cast comes after the four button checks. A missing button is therefore reported by ID
      // before a root that is not a ConstraintLayout can raise ClassCastException.
      ConstraintLayout claEZFormSharePage = (ConstraintLayout) rootView;

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included View is passed to ToolbarBinding.bind, and the resulting binding is stored
      // instead of the View.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.llaActions;
      LinearLayout llaActions = ViewBindings.findChildViewById(rootView, id);
      if (llaActions == null) {
        break missingId;
      }

      id = R.id.llaActionsReceived;
      LinearLayout llaActionsReceived = ViewBindings.findChildViewById(rootView, id);
      if (llaActionsReceived == null) {
        break missingId;
      }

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

      // The root is cast again for rootView, and claEZFormSharePage is the same object, so both
      // fields refer to one view.
      return new ActivityEzformSharedPageBinding((ConstraintLayout) rootView, butActionReceived,
          butFinish, butFinishFormReceived, butShare, claEZFormSharePage, binding_include,
          llaActions, llaActionsReceived, pbaStatus, rviFormPage, tviCompany, tviDescription,
          tviPercent);
    }
    // Only reached by a break, at which point id still holds the failed lookup's ID; the resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
