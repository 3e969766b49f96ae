/*
 * Binds the company item layout, a ConstraintLayout root holding three guidelines and a title
 * TextView, to typed fields. inflate creates the tree from R.layout.item_company and passes the
 * root to bind. bind resolves the four children in order and throws with the resource name of the
 * first one that is absent.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gLine;

  @NonNull
  public final Guideline gLineVertical05;

  @NonNull
  public final Guideline gLineVertical95;

  @NonNull
  public final TextView tviTitle;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ItemCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gLine,
      @NonNull Guideline gLineVertical05, @NonNull Guideline gLineVertical95,
      @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.gLine = gLine;
    this.gLineVertical05 = gLineVertical05;
    this.gLineVertical95 = gLineVertical95;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the root take layout params suited to that
    // parent without being added yet. It is added by hand below only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gLine;
      Guideline gLine = ViewBindings.findChildViewById(rootView, id);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.gLineVertical05;
      Guideline gLineVertical05 = ViewBindings.findChildViewById(rootView, id);
      if (gLineVertical05 == null) {
        break missingId;
      }

      id = R.id.gLineVertical95;
      Guideline gLineVertical95 = ViewBindings.findChildViewById(rootView, id);
      if (gLineVertical95 == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A root of the wrong type
      // therefore raises ClassCastException only when every child was found.
      return new ItemCompanyBinding((ConstraintLayout) rootView, gLine, gLineVertical05,
          gLineVertical95, tviTitle);
    }
    // id is the id of the lookup that broke out of the block; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
