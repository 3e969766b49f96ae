/*
 * Wraps the dialog_ezform_image layout in a binding that holds typed references to a barrier, two
 * buttons, two guidelines, an image view and two text views. inflate loads the layout and calls
 * bind. bind resolves the eight children in declaration order and constructs the binding only when
 * every one is present. Otherwise it throws a NullPointerException naming the first ID it could
 * not find. The root is exposed only through getRoot.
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

/**
 * The barrier and both guidelines are layout helpers rather than content views, but bind requires
 * them exactly as it does the buttons and image, so removing one from the layout breaks binding.
 */
public final class DialogEzformImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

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

  /**
   * Private; bind is the only caller and has already rejected null for each argument.
   */
  private DialogEzformImageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatButton butAction, @NonNull AppCompatButton butCancel,
      @NonNull Guideline gLineVerticalLeft, @NonNull Guideline gLineVerticalRight,
      @NonNull ImageView iviImage, @NonNull TextView tviDescription, @NonNull TextView tviTitle) {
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
  public static DialogEzformImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachment disabled and then added with addView if requested, so
   * the parent mainly supplies layout params and must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogEzformImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ezform_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout comes only at construction, after all eight lookups, so a wrong
   * root type that still has every ID fails there with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public static DialogEzformImageBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    // On any miss, control breaks to the throw with id set to that lookup. Because the barrier is
    // checked first, a layout lacking both the barrier and iviImage produces a message naming only
    // the barrier.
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

      return new DialogEzformImageBinding((ConstraintLayout) rootView, barrier, butAction, butCancel,
          gLineVerticalLeft, gLineVerticalRight, iviImage, tviDescription, tviTitle);
    }
    // getResourceName converts the failing ID into a readable package:type/entry name that is
    // appended to the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
