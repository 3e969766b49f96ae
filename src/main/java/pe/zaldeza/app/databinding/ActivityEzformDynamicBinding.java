/*
 * Binds the dynamic form screen. inflate builds R.layout.activity_ezform_dynamic and hands its
 * root to bind, which finds the navigation buttons, header texts, RecyclerView and toolbar include
 * by id and passes them to the private constructor. ToolbarBinding.bind, run on the include
 * container, binds the toolbar's own views. rootView and root both refer to the layout's root
 * ConstraintLayout. bind throws on the first required view it cannot find, so no binding is built
 * with a view missing.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ActivityEzformDynamicBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public root field is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butNext;

  @NonNull
  public final Button butPrevious;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView7;

  /**
   * Holds the ToolbarBinding made from the include container, not the container view itself.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llaNavigation;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * The same instance as rootView, exposed publicly; bind casts the root for both fields.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * This class only exposes the RecyclerView and sets neither an adapter nor a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvFormDynamic;

  @NonNull
  public final TextView tviFieldRequired;

  @NonNull
  public final TextView tviFormPage;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSubHeaderAverage;

  @NonNull
  public final TextView txtSubHeaderCount;

  @NonNull
  public final TextView txtSubHeaderSum;

  /**
   * Declared as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ActivityEzformDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button butNext, @NonNull Button butPrevious,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView7,
      @NonNull ToolbarBinding include, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llaNavigation, @NonNull RelativeLayout rlHeader,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvFormDynamic,
      @NonNull TextView tviFieldRequired, @NonNull TextView tviFormPage, @NonNull TextView txtHeader,
      @NonNull TextView txtSubHeaderAverage, @NonNull TextView txtSubHeaderCount,
      @NonNull TextView txtSubHeaderSum, @NonNull View view2) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.butPrevious = butPrevious;
    this.constraintLayout2 = constraintLayout2;
    this.imageView7 = imageView7;
    this.include = include;
    this.llHeader = llHeader;
    this.llaNavigation = llaNavigation;
    this.rlHeader = rlHeader;
    this.root = root;
    this.rvFormDynamic = rvFormDynamic;
    this.tviFieldRequired = tviFieldRequired;
    this.tviFormPage = tviFormPage;
    this.txtHeader = txtHeader;
    this.txtSubHeaderAverage = txtSubHeaderAverage;
    this.txtSubHeaderCount = txtSubHeaderCount;
    this.txtSubHeaderSum = txtSubHeaderSum;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEzformDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so parent only supplies layout params; the root is then
   * added when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityEzformDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ezform_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view, leaving later ids unchecked.
   * Each variable's type drives the cast inside findChildViewById, so a view of the wrong class
   * under a valid id throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityEzformDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.butNext;
      Button butNext = ViewBindings.findChildViewById(rootView, id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.butPrevious;
      Button butPrevious = ViewBindings.findChildViewById(rootView, id);
      if (butPrevious == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.include;
      // Only the include container's presence is checked here; ToolbarBinding.bind checks the
      // toolbar's inner views, and its failures pass through unchanged.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llaNavigation;
      LinearLayout llaNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llaNavigation == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The lookup searches below the root and cannot return it, so the root is cast; a root of
      // another type throws ClassCastException here, after eight lookups have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvFormDynamic;
      RecyclerView rvFormDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvFormDynamic == null) {
        break missingId;
      }

      id = R.id.tviFieldRequired;
      TextView tviFieldRequired = ViewBindings.findChildViewById(rootView, id);
      if (tviFieldRequired == null) {
        break missingId;
      }

      id = R.id.tviFormPage;
      TextView tviFormPage = ViewBindings.findChildViewById(rootView, id);
      if (tviFormPage == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtSubHeaderAverage;
      TextView txtSubHeaderAverage = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeaderAverage == null) {
        break missingId;
      }

      id = R.id.txtSubHeaderCount;
      TextView txtSubHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeaderCount == null) {
        break missingId;
      }

      id = R.id.txtSubHeaderSum;
      TextView txtSubHeaderSum = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeaderSum == null) {
        break missingId;
      }

      id = R.id.view2;
      // Because the type is a plain View, any view with this id passes the lookup; only absence
      // fails.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView gets another cast of the same root, so root and rootView always refer to the same
      // view.
      return new ActivityEzformDynamicBinding((ConstraintLayout) rootView, butNext, butPrevious,
          constraintLayout2, imageView7, binding_include, llHeader, llaNavigation, rlHeader, root,
          rvFormDynamic, tviFieldRequired, tviFormPage, txtHeader, txtSubHeaderAverage,
          txtSubHeaderCount, txtSubHeaderSum, view2);
    }
    // Reached only through a break, with id holding the failed lookup; for example, a missing
    // txtHeader gives a message ending in id/txtHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
