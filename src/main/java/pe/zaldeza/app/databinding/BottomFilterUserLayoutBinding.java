/*
 * Gives typed, named access to the views of the bottom_filter_user_layout resource: a
 * ConstraintLayout root holding two buttons, two text inputs, a close image, a RecyclerView and
 * three labels. Either inflate overload turns the layout into a view tree and passes its root to
 * bind. bind looks up each child by id and calls the private constructor only when all nine are
 * found, so the public fields of an instance are final and never null. A missing child ends bind
 * with a NullPointerException naming that id, and a root that is not a ConstraintLayout fails at
 * the cast first.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class BottomFilterUserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetUserSearch;

  @NonNull
  public final Button butCancel;

  @NonNull
  public final Button butSend;

  @NonNull
  public final EditText eteCollaborator;

  @NonNull
  public final EditText eteMessage;

  @NonNull
  public final ImageView iviClose;

  @NonNull
  public final RecyclerView rviCollaborator;

  @NonNull
  public final TextView tviMessage;

  @NonNull
  public final TextView tviTitle;

  @NonNull
  public final TextView tviTitleCollaborator;

  private BottomFilterUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetUserSearch, @NonNull Button butCancel,
      @NonNull Button butSend, @NonNull EditText eteCollaborator, @NonNull EditText eteMessage,
      @NonNull ImageView iviClose, @NonNull RecyclerView rviCollaborator,
      @NonNull TextView tviMessage, @NonNull TextView tviTitle,
      @NonNull TextView tviTitleCollaborator) {
    this.rootView = rootView;
    this.bottomSheetUserSearch = bottomSheetUserSearch;
    this.butCancel = butCancel;
    this.butSend = butSend;
    this.eteCollaborator = eteCollaborator;
    this.eteMessage = eteMessage;
    this.iviClose = iviClose;
    this.rviCollaborator = rviCollaborator;
    this.tviMessage = tviMessage;
    this.tviTitle = tviTitle;
    this.tviTitleCollaborator = tviTitleCollaborator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFilterUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFilterUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach stays
    // false so the call returns the layout root and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.bottom_filter_user_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFilterUserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Any root type other than ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout bottomSheetUserSearch = (ConstraintLayout) rootView;

      id = R.id.butCancel;
      // Searches the root's descendants for this id; null means no descendant carries it.
      Button butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.butSend;
      Button butSend = ViewBindings.findChildViewById(rootView, id);
      if (butSend == null) {
        break missingId;
      }

      id = R.id.eteCollaborator;
      EditText eteCollaborator = ViewBindings.findChildViewById(rootView, id);
      if (eteCollaborator == null) {
        break missingId;
      }

      id = R.id.eteMessage;
      EditText eteMessage = ViewBindings.findChildViewById(rootView, id);
      if (eteMessage == null) {
        break missingId;
      }

      id = R.id.iviClose;
      ImageView iviClose = ViewBindings.findChildViewById(rootView, id);
      if (iviClose == null) {
        break missingId;
      }

      id = R.id.rviCollaborator;
      RecyclerView rviCollaborator = ViewBindings.findChildViewById(rootView, id);
      if (rviCollaborator == null) {
        break missingId;
      }

      id = R.id.tviMessage;
      TextView tviMessage = ViewBindings.findChildViewById(rootView, id);
      if (tviMessage == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      id = R.id.tviTitleCollaborator;
      TextView tviTitleCollaborator = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleCollaborator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every argument here is non-null.
      return new BottomFilterUserLayoutBinding((ConstraintLayout) rootView,
          bottomSheetUserSearch, butCancel, butSend, eteCollaborator, eteMessage, iviClose,
          rviCollaborator, tviMessage, tviTitle, tviTitleCollaborator);
    }
    // id holds the last value assigned before the break: with both buttons found but
    // eteCollaborator absent, id is R.id.eteCollaborator and the message ends with
    // id/eteCollaborator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
