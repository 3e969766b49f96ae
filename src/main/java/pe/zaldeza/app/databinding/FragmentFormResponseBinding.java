/*
 * Binds the fragment_form_response layout: a ConstraintLayout root with a barrier, two buttons,
 * two guidelines, an image and two text views. inflate produces the tree and bind finds the eight
 * children by id in declaration order. bind stops at the first child that is missing. The private
 * constructor stores them in public final fields, and getRoot gives the view to display.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class FragmentFormResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * butAction and butCancel share the AppCompatButton type and are told apart only by id, so
   * swapping the ids in the layout swaps which field holds which button.
   */
  @NonNull
  public final AppCompatButton butAction;

  @NonNull
  public final AppCompatButton butCancel;

  @NonNull
  public final Guideline gLineVerticalLeft;

  @NonNull
  public final Guideline gLineVerticalRight;

  @NonNull
  public final ImageView iviImage;

  @NonNull
  public final TextView tviDescription;

  @NonNull
  public final TextView tviTitle;

  private FragmentFormResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatButton butAction,
      @NonNull AppCompatButton butCancel, @NonNull Guideline gLineVerticalLeft,
      @NonNull Guideline gLineVerticalRight, @NonNull ImageView iviImage,
      @NonNull TextView tviDescription, @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.butAction = butAction;
    this.butCancel = butCancel;
    this.gLineVerticalLeft = gLineVerticalLeft;
    this.gLineVerticalRight = gLineVerticalRight;
    this.iviImage = iviImage;
    this.tviDescription = tviDescription;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking not to attach lets the root take layout params from the parent.
    // The manual addView makes attaching explicit and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_form_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormResponseBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the exception; each failed search breaks
    // with id still set to its own id. With iviImage missing, the barrier, both buttons and both
    // guidelines are found first, and the message names iviImage.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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

      id = R.id.iviImage;
      ImageView iviImage = ViewBindings.findChildViewById(rootView, id);
      if (iviImage == null) {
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

      // The cast succeeds only when the layout's root element is a ConstraintLayout, matching the
      // type of the rootView field.
      return new FragmentFormResponseBinding((ConstraintLayout) rootView, barrier, butAction,
          butCancel, gLineVerticalLeft, gLineVerticalRight, iviImage, tviDescription, tviTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
