/*
 * Wraps the view tree of the activity_form_option layout, a LinearLayout root holding a
 * FlexboxLayout and a RecyclerView, in typed final references. Both inflate overloads pass the
 * inflated root to bind, which looks up the two children, throws on the first one that is absent,
 * and otherwise builds the instance through the private constructor.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import pe.zaldeza.app.R;

public final class ActivityFormOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flOptions;

  @NonNull
  public final RecyclerView rvFormOption;

  private ActivityFormOptionBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flOptions, @NonNull RecyclerView rvFormOption) {
    this.rootView = rootView;
    this.flOptions = flOptions;
    this.rvFormOption = rvFormOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root rather than the parent; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.activity_form_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormOptionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // flOptions is checked before rvFormOption. If flOptions is absent, id holds R.id.flOptions
    // and rvFormOption is never looked up.
    missingId: {
      id = R.id.flOptions;
      FlexboxLayout flOptions = ViewBindings.findChildViewById(rootView, id);
      if (flOptions == null) {
        break missingId;
      }

      id = R.id.rvFormOption;
      RecyclerView rvFormOption = ViewBindings.findChildViewById(rootView, id);
      if (rvFormOption == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ActivityFormOptionBinding((LinearLayout) rootView, flOptions, rvFormOption);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
