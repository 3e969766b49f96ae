/*
 * Binds the fragment_dashboard_form layout, giving typed access to the ConstraintLayout root,
 * three guidelines, a filter image, a RecyclerView, a SwipeRefreshLayout and three text views.
 * inflate creates the tree, and bind resolves nine children by id. The binding is constructed only
 * if every one of them is found. claDashboardForm and getRoot both return the root.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class FragmentDashboardFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, assigned from the cast in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout claDashboardForm;

  @NonNull
  public final Guideline gLine;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView iviFilter;

  @NonNull
  public final RecyclerView rviForm;

  @NonNull
  public final SwipeRefreshLayout sreForms;

  @NonNull
  public final TextView tviCount;

  @NonNull
  public final TextView tviDate;

  @NonNull
  public final TextView tviFilterWorkflowState;

  private FragmentDashboardFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout claDashboardForm, @NonNull Guideline gLine,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull ImageView iviFilter,
      @NonNull RecyclerView rviForm, @NonNull SwipeRefreshLayout sreForms,
      @NonNull TextView tviCount, @NonNull TextView tviDate,
      @NonNull TextView tviFilterWorkflowState) {
    this.rootView = rootView;
    this.claDashboardForm = claDashboardForm;
    this.gLine = gLine;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.iviFilter = iviFilter;
    this.rviForm = rviForm;
    this.sreForms = sreForms;
    this.tviCount = tviCount;
    this.tviDate = tviDate;
    this.tviFilterWorkflowState = tviFilterWorkflowState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root here because attaching is left to the following lines. A
    // true attachToParent with a null parent cannot work, because addView is then called on null.
    View root = inflater.inflate(R.layout.fragment_dashboard_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with a ClassCastException
      // before the id checks begin.
      ConstraintLayout claDashboardForm = (ConstraintLayout) rootView;

      // gLine uses R.id while the other two guidelines use R.id. Both kinds of id feed the
      // same lookup and the same error path.
      id = R.id.gLine;
      Guideline gLine = ViewBindings.findChildViewById(rootView, id);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iviFilter;
      ImageView iviFilter = ViewBindings.findChildViewById(rootView, id);
      if (iviFilter == null) {
        break missingId;
      }

      id = R.id.rviForm;
      // The search covers every view below the root, so rviForm is found wherever it sits,
      // including inside sreForms if the layout nests it there.
      RecyclerView rviForm = ViewBindings.findChildViewById(rootView, id);
      if (rviForm == null) {
        break missingId;
      }

      id = R.id.sreForms;
      SwipeRefreshLayout sreForms = ViewBindings.findChildViewById(rootView, id);
      if (sreForms == null) {
        break missingId;
      }

      id = R.id.tviCount;
      TextView tviCount = ViewBindings.findChildViewById(rootView, id);
      if (tviCount == null) {
        break missingId;
      }

      id = R.id.tviDate;
      TextView tviDate = ViewBindings.findChildViewById(rootView, id);
      if (tviDate == null) {
        break missingId;
      }

      // Last of nine checks; reaching the return below means all nine were non-null. For example,
      // if only tviDate is missing, the first seven succeed, id ends as R.id.tviDate, and
      // tviFilterWorkflowState is never searched.
      id = R.id.tviFilterWorkflowState;
      TextView tviFilterWorkflowState = ViewBindings.findChildViewById(rootView, id);
      if (tviFilterWorkflowState == null) {
        break missingId;
      }

      return new FragmentDashboardFormBinding((ConstraintLayout) rootView, claDashboardForm, gLine,
          guideline2, guideline3, iviFilter, rviForm, sreForms, tviCount, tviDate,
          tviFilterWorkflowState);
    }
    // id still holds the value assigned just before the failing search, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
