/*
 * Binds the bottom_workflow_filter_layout sheet to an object with typed fields for its cancel and
 * filter buttons, two text inputs, a radio group, a spinner, a tab strip, a frame container and
 * several labels. inflate loads the layout and delegates to bind. bind resolves each child by ID,
 * one after another, and builds the binding only after all fifteen child lookups succeed. If any
 * lookup comes back empty, the method stops there and throws a NullPointerException that carries
 * the resource name of that ID, so the layout and this class must declare the same IDs.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import pe.zaldeza.app.R;

/**
 * Holds no state beyond these final view references, so callers can keep the instance for as long
 * as the views themselves are in use.
 */
public final class BottomWorkflowFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by bind with the root view itself, not a child, so it is the same object as rootView
   * and getRoot.
   */
  @NonNull
  public final ConstraintLayout bottomSheetUserSearch;

  @NonNull
  public final Button butCancel;

  @NonNull
  public final Button butFilter;

  @NonNull
  public final EditText eteOutstanding;

  @NonNull
  public final EditText eteSendBy;

  @NonNull
  public final ImageView iviClose;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final AppCompatSpinner spiForm;

  @NonNull
  public final TabLayout tabsPeriod;

  @NonNull
  public final TextView tviOutstanding;

  @NonNull
  public final TextView tviPeriod;

  @NonNull
  public final TextView tviSendBy;

  @NonNull
  public final TextView tviTitle;

  @NonNull
  public final TextView tviTitleForm;

  @NonNull
  public final TextView tviTitleState;

  @NonNull
  public final FrameLayout vForm;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private BottomWorkflowFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetUserSearch, @NonNull Button butCancel,
      @NonNull Button butFilter, @NonNull EditText eteOutstanding, @NonNull EditText eteSendBy,
      @NonNull ImageView iviClose, @NonNull RadioGroup rgOptions, @NonNull AppCompatSpinner spiForm,
      @NonNull TabLayout tabsPeriod, @NonNull TextView tviOutstanding, @NonNull TextView tviPeriod,
      @NonNull TextView tviSendBy, @NonNull TextView tviTitle, @NonNull TextView tviTitleForm,
      @NonNull TextView tviTitleState, @NonNull FrameLayout vForm) {
    this.rootView = rootView;
    this.bottomSheetUserSearch = bottomSheetUserSearch;
    this.butCancel = butCancel;
    this.butFilter = butFilter;
    this.eteOutstanding = eteOutstanding;
    this.eteSendBy = eteSendBy;
    this.iviClose = iviClose;
    this.rgOptions = rgOptions;
    this.spiForm = spiForm;
    this.tabsPeriod = tabsPeriod;
    this.tviOutstanding = tviOutstanding;
    this.tviPeriod = tviPeriod;
    this.tviSendBy = tviSendBy;
    this.tviTitle = tviTitle;
    this.tviTitleForm = tviTitleForm;
    this.tviTitleState = tviTitleState;
    this.vForm = vForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment, so the root's own layout_
   * attributes get no container to apply against.
   */
  @NonNull
  public static BottomWorkflowFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never forwarded to LayoutInflater; the root is added with addView instead,
   * which needs a non-null parent whenever the flag is true.
   */
  @NonNull
  public static BottomWorkflowFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_workflow_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast before the first child is looked up;
   * any other type throws ClassCastException before an ID is checked.
   */
  @NonNull
  public static BottomWorkflowFilterLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks to the statement after this block, leaving id set to the first ID
    // that was not found. The checks run in the order the fields are declared, so when only vForm
    // is missing, every earlier view is found and the error names vForm.
    missingId: {
      ConstraintLayout bottomSheetUserSearch = (ConstraintLayout) rootView;

      id = R.id.butCancel;
      Button butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.butFilter;
      Button butFilter = ViewBindings.findChildViewById(rootView, id);
      if (butFilter == null) {
        break missingId;
      }

      id = R.id.eteOutstanding;
      EditText eteOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (eteOutstanding == null) {
        break missingId;
      }

      id = R.id.eteSendBy;
      EditText eteSendBy = ViewBindings.findChildViewById(rootView, id);
      if (eteSendBy == null) {
        break missingId;
      }

      id = R.id.iviClose;
      ImageView iviClose = ViewBindings.findChildViewById(rootView, id);
      if (iviClose == null) {
        break missingId;
      }

      id = R.id.rgOptions;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.spiForm;
      AppCompatSpinner spiForm = ViewBindings.findChildViewById(rootView, id);
      if (spiForm == null) {
        break missingId;
      }

      id = R.id.tabsPeriod;
      TabLayout tabsPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tabsPeriod == null) {
        break missingId;
      }

      id = R.id.tviOutstanding;
      TextView tviOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tviOutstanding == null) {
        break missingId;
      }

      id = R.id.tviPeriod;
      TextView tviPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tviPeriod == null) {
        break missingId;
      }

      id = R.id.tviSendBy;
      TextView tviSendBy = ViewBindings.findChildViewById(rootView, id);
      if (tviSendBy == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      id = R.id.tviTitleForm;
      TextView tviTitleForm = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleForm == null) {
        break missingId;
      }

      id = R.id.tviTitleState;
      TextView tviTitleState = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleState == null) {
        break missingId;
      }

      id = R.id.vForm;
      FrameLayout vForm = ViewBindings.findChildViewById(rootView, id);
      if (vForm == null) {
        break missingId;
      }

      return new BottomWorkflowFilterLayoutBinding((ConstraintLayout) rootView,
          bottomSheetUserSearch, butCancel, butFilter, eteOutstanding, eteSendBy, iviClose,
          rgOptions, spiForm, tabsPeriod, tviOutstanding, tviPeriod, tviSendBy, tviTitle,
          tviTitleForm, tviTitleState, vForm);
    }
    // The numeric ID is turned back into its resource name, so the message names the view instead
    // of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
