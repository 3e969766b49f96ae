/*
 * Binds the bottom_drawn_sheet_layout views, including a DrawLineCanvas from
 * pe.zaldeza.styles.component, which is looked up like any other child. inflate builds the tree
 * from the layout resource without attaching it and then calls bind. bind casts the root to
 * ConstraintLayout and stores it as both rootView and bottomSheet. It then checks butClean,
 * butSave, dliCanvas, iviClose and tviTitle in that order. The first missing id aborts with a
 * NullPointerException that carries its resource name.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;
import pe.zaldeza.styles.component.DrawLineCanvas;

public final class BottomDrawnSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final Button butClean;

  @NonNull
  public final Button butSave;

  /**
   * Typed as DrawLineCanvas, so the lookup result is checked against that class on assignment; a
   * different view under this id throws ClassCastException.
   */
  @NonNull
  public final DrawLineCanvas dliCanvas;

  @NonNull
  public final ImageView iviClose;

  @NonNull
  public final TextView tviTitle;

  private BottomDrawnSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull Button butClean, @NonNull Button butSave,
      @NonNull DrawLineCanvas dliCanvas, @NonNull ImageView iviClose, @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.butClean = butClean;
    this.butSave = butSave;
    this.dliCanvas = dliCanvas;
    this.iviClose = iviClose;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDrawnSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDrawnSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.bottom_drawn_sheet_layout, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDrawnSheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The child lookup does not return the root, so the root is taken by a cast. That cast
      // happens before any check, so a root of another type fails with ClassCastException first.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.butClean;
      Button butClean = ViewBindings.findChildViewById(rootView, id);
      if (butClean == null) {
        break missingId;
      }

      id = R.id.butSave;
      Button butSave = ViewBindings.findChildViewById(rootView, id);
      if (butSave == null) {
        break missingId;
      }

      id = R.id.dliCanvas;
      DrawLineCanvas dliCanvas = ViewBindings.findChildViewById(rootView, id);
      if (dliCanvas == null) {
        break missingId;
      }

      id = R.id.iviClose;
      ImageView iviClose = ViewBindings.findChildViewById(rootView, id);
      if (iviClose == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so getRoot and bottomSheet return one
      // instance.
      return new BottomDrawnSheetLayoutBinding((ConstraintLayout) rootView, bottomSheet, butClean,
          butSave, dliCanvas, iviClose, tviTitle);
    }
    // id keeps the value set just before the break; for example, with butClean present and butSave
    // absent it is R.id.butSave, so the message names butSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
