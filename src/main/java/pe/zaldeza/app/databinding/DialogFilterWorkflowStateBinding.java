/*
 * Turns the dialog_filter_workflow_state layout into an object holding typed references to its
 * ConstraintLayout root and five child views. Both inflate overloads build the view tree and then
 * defer to bind, so every instance has passed the same lookups. bind can also be called directly
 * on a tree inflated elsewhere. A missing child makes bind throw instead of returning a partial
 * binding.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class DialogFilterWorkflowStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton butCancel;

  @NonNull
  public final Guideline gLineVerticalLeft;

  @NonNull
  public final Guideline gLineVerticalRight;

  @NonNull
  public final RecyclerView rviFilter;

  @NonNull
  public final TextView tviTitle;

  private DialogFilterWorkflowStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton butCancel, @NonNull Guideline gLineVerticalLeft,
      @NonNull Guideline gLineVerticalRight, @NonNull RecyclerView rviFilter,
      @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.butCancel = butCancel;
    this.gLineVerticalLeft = gLineVerticalLeft;
    this.gLineVerticalRight = gLineVerticalRight;
    this.rviFilter = rviFilter;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterWorkflowStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterWorkflowStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent. Attaching, if asked for, is done by hand on the next lines, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_filter_workflow_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterWorkflowStateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a null result breaks out of this block, id names
    // the missing view. For example, with butCancel present and gLineVerticalLeft absent, the
    // message is built from R.id.gLineVerticalLeft and the later lookups never run.
    missingId: {
      id = R.id.butCancel;
      AppCompatButton butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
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

      id = R.id.rviFilter;
      RecyclerView rviFilter = ViewBindings.findChildViewById(rootView, id);
      if (rviFilter == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout; any other root fails here
      // with a ClassCastException, not the missing-view error.
      return new DialogFilterWorkflowStateBinding((ConstraintLayout) rootView, butCancel,
          gLineVerticalLeft, gLineVerticalRight, rviFilter, tviTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
