/*
 * Binds the dialog_ezform layout, a ConstraintLayout with two buttons, two vertical guidelines and
 * two text views, into one object with a typed field for each. inflate loads the layout and
 * delegates to bind. bind looks up all six children in order and fails fast with a
 * NullPointerException that names the first missing ID. Unlike the sheet bindings, it exposes no
 * separate field for the root, only getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

/**
 * The two guidelines are ConstraintLayout helpers with no visible content, yet they are still
 * required: a layout without them fails in bind just like one missing a button.
 */
public final class DialogEzformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton butAction;

  @NonNull
  public final AppCompatButton butCancel;

  @NonNull
  public final Guideline gLineVerticalLeft;

  @NonNull
  public final Guideline gLineVerticalRight;

  @NonNull
  public final TextView tviDescription;

  @NonNull
  public final TextView tviTitle;

  /**
   * Only bind calls this, once all six child references are known to be non-null.
   */
  private DialogEzformBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton butAction, @NonNull AppCompatButton butCancel,
      @NonNull Guideline gLineVerticalLeft, @NonNull Guideline gLineVerticalRight,
      @NonNull TextView tviDescription, @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.butAction = butAction;
    this.butCancel = butCancel;
    this.gLineVerticalLeft = gLineVerticalLeft;
    this.gLineVerticalRight = gLineVerticalRight;
    this.tviDescription = tviDescription;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEzformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; when attachToParent is true the root is added through
   * parent.addView, so parent must not be null in that case.
   */
  @NonNull
  public static DialogEzformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ezform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast happens only when the binding is constructed, after every lookup; a
   * root of another type that does contain all six IDs therefore fails with ClassCastException at
   * the return.
   */
  @NonNull
  public static DialogEzformBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    // Breaking out of this block leaves id at the failed lookup and goes to the throw. butAction
    // is checked first, so if the children are absent altogether the message names butAction.
    missingId: {
      id = R.id.butAction;
      AppCompatButton butAction = ViewBindings.findChildViewById(rootView, id);
      if (butAction == null) {
        break missingId;
      }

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

      id = R.id.tviDescription;
      TextView tviDescription = ViewBindings.findChildViewById(rootView, id);
      if (tviDescription == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      return new DialogEzformBinding((ConstraintLayout) rootView, butAction, butCancel,
          gLineVerticalLeft, gLineVerticalRight, tviDescription, tviTitle);
    }
    // Turns the numeric ID into its resource name so the message identifies which view the layout
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
