/*
 * Maps the dialog_message_workflow layout onto typed fields for its ConstraintLayout root and
 * eight children: a barrier, two guidelines, a button, an image, a RecyclerView and two text
 * views. inflate builds the tree and hands it to bind. bind finds each child and calls the private
 * constructor only when all eight exist. Callers reach the widgets through the public final fields
 * and the root through getRoot.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class DialogMessageWorkflowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton butAccept;

  @NonNull
  public final Guideline gLineVerticalLeft;

  @NonNull
  public final Guideline gLineVerticalRight;

  @NonNull
  public final ImageView iviImage;

  @NonNull
  public final RecyclerView rviMessage;

  @NonNull
  public final TextView tviDescription;

  @NonNull
  public final TextView tviTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every child view
   * was found.
   */
  private DialogMessageWorkflowBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatButton butAccept, @NonNull Guideline gLineVerticalLeft,
      @NonNull Guideline gLineVerticalRight, @NonNull ImageView iviImage,
      @NonNull RecyclerView rviMessage, @NonNull TextView tviDescription,
      @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.butAccept = butAccept;
    this.gLineVerticalLeft = gLineVerticalLeft;
    this.gLineVerticalRight = gLineVerticalRight;
    this.iviImage = iviImage;
    this.rviMessage = rviMessage;
    this.tviDescription = tviDescription;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root carries no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params. With attachToParent true the root is added by
    // hand, which needs a non-null parent, and bind gets the layout root either way.
    View root = inflater.inflate(R.layout.dialog_message_workflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageWorkflowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed and stop at the first null. With only tviTitle absent, the
    // seven earlier views are found, id ends as R.id.tviTitle, and the exception names that id.
    // With barrier absent, nothing after it is searched.
    missingId: {
      id = R.id.barrier;
      // findChildViewById is generic, so a view with the right id but another type fails with a
      // ClassCastException on this assignment rather than yielding null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.butAccept;
      AppCompatButton butAccept = ViewBindings.findChildViewById(rootView, id);
      if (butAccept == null) {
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

      id = R.id.iviImage;
      ImageView iviImage = ViewBindings.findChildViewById(rootView, id);
      if (iviImage == null) {
        break missingId;
      }

      id = R.id.rviMessage;
      RecyclerView rviMessage = ViewBindings.findChildViewById(rootView, id);
      if (rviMessage == null) {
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

      return new DialogMessageWorkflowBinding((ConstraintLayout) rootView, barrier, butAccept,
          gLineVerticalLeft, gLineVerticalRight, iviImage, rviMessage, tviDescription, tviTitle);
    }
    // getResourceName gives the package, type and entry name, so the message is readable instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
