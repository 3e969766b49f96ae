/*
 * Turns the item_ezform_image layout into a holder of typed view references. Both inflate
 * overloads end in bind, so every instance passes the same required-view checks. bind finds five
 * child views by ID and stops at the first one that is missing. It then throws a
 * NullPointerException that names that view. The root must be a LinearLayout, and it is stored
 * twice: as rootView and as llItem.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemEzformImageBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it with the same cast root it puts into llItem, so the
   * two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  @NonNull
  public final Guideline gLine;

  @NonNull
  public final ImageView iviImage;

  /**
   * This view is not looked up by ID. bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tviTakePhoto;

  @NonNull
  public final TextView tviTitleImage;

  private ItemEzformImageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout claItem,
      @NonNull Guideline gLine, @NonNull ImageView iviImage, @NonNull LinearLayout llItem,
      @NonNull TextView tviTakePhoto, @NonNull TextView tviTitleImage) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.gLine = gLine;
    this.iviImage = iviImage;
    this.llItem = llItem;
    this.tviTakePhoto = tviTakePhoto;
    this.tviTitleImage = tviTitleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root's layout_ attributes therefore get no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by the addView below. Passing attachToParent true with a null parent throws at that
    // addView.
    View root = inflater.inflate(R.layout.item_ezform_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. For
    // example, if iviImage is absent, id is R.id.iviImage and the message names that resource.
    missingId: {
      id = R.id.claItem;
      // findChildViewById searches below rootView but does not match rootView itself.
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, R.id.claItem);
      if (claItem == null) {
        break missingId;
      }

      id = R.id.gLine;
      Guideline gLine = ViewBindings.findChildViewById(rootView, R.id.gLine);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.iviImage;
      ImageView iviImage = ViewBindings.findChildViewById(rootView, R.id.iviImage);
      if (iviImage == null) {
        break missingId;
      }

      // The root is cast, not searched for, because the lookup skips the root. A root that is not
      // a LinearLayout fails here with ClassCastException, after the first three lookups have
      // passed.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviTakePhoto;
      TextView tviTakePhoto = ViewBindings.findChildViewById(rootView, R.id.tviTakePhoto);
      if (tviTakePhoto == null) {
        break missingId;
      }

      id = R.id.tviTitleImage;
      TextView tviTitleImage = ViewBindings.findChildViewById(rootView, R.id.tviTitleImage);
      if (tviTitleImage == null) {
        break missingId;
      }

      return new ItemEzformImageBinding((LinearLayout) rootView, claItem, gLine, iviImage, llItem,
          tviTakePhoto, tviTitleImage);
    }
    // This line runs only after a break. getResourceName turns the numeric id into a name such as
    // package:id/tviTakePhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
