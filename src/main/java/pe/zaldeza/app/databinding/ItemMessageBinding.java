/*
 * Binds the item_message layout: a ConstraintLayout root with one title text and three guidelines,
 * two of them vertical. inflate produces the tree and forwards it to bind. bind insists on all
 * four children, guidelines included, so a layout edit that drops a guideline makes bind throw
 * even though the title could still show. The private constructor restricts creation to bind.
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

public final class ItemMessageBinding implements ViewBinding {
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

  private ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gLine,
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
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView step below rather than to the inflater; true without a
    // parent fails at that call.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Guidelines are looked up before the title, so if gLineVertical95 is absent the error names
    // it and tviTitle is not searched. Later ids overwrite earlier ones only after each earlier
    // view is found, which keeps id pointing at the failure.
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

      // All four views are confirmed before the root is cast to ConstraintLayout.
      return new ItemMessageBinding((ConstraintLayout) rootView, gLine, gLineVertical05,
          gLineVertical95, tviTitle);
    }
    // getResourceName turns the failing id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
