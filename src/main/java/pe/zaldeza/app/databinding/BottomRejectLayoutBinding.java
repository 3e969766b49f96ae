/*
 * Gives typed access to the views of bottom_reject_layout: a ConstraintLayout root with cancel and
 * reject buttons, two text inputs and three labels. Both inflate overloads produce a view tree and
 * pass its root to bind, which looks up the seven children by id in a fixed order. The private
 * constructor is called only after all seven are found, so each public field is final and non-null
 * for the life of the instance. A missing child makes bind throw a NullPointerException that names
 * the first absent id, and a root that is not a ConstraintLayout fails at the cast.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class BottomRejectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetUserSearch;

  @NonNull
  public final Button butCancel;

  @NonNull
  public final Button butReject;

  @NonNull
  public final EditText eteCollaborator;

  @NonNull
  public final EditText eteMessage;

  @NonNull
  public final TextView tviMessage;

  @NonNull
  public final TextView tviTitle;

  @NonNull
  public final TextView tviTitleCollaborator;

  private BottomRejectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetUserSearch, @NonNull Button butCancel,
      @NonNull Button butReject, @NonNull EditText eteCollaborator, @NonNull EditText eteMessage,
      @NonNull TextView tviMessage, @NonNull TextView tviTitle,
      @NonNull TextView tviTitleCollaborator) {
    this.rootView = rootView;
    this.bottomSheetUserSearch = bottomSheetUserSearch;
    this.butCancel = butCancel;
    this.butReject = butReject;
    this.eteCollaborator = eteCollaborator;
    this.eteMessage = eteMessage;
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
  public static BottomRejectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRejectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attach stays false so the result is the layout
    // root, which bind expects.
    View root = inflater.inflate(R.layout.bottom_reject_layout, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomRejectLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before any child is looked up.
      ConstraintLayout bottomSheetUserSearch = (ConstraintLayout) rootView;

      id = R.id.butCancel;
      // Searches the root's descendants; null means no descendant has this id.
      Button butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.butReject;
      Button butReject = ViewBindings.findChildViewById(rootView, id);
      if (butReject == null) {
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

      // Reached only when all seven lookups returned views, so no argument is null.
      return new BottomRejectLayoutBinding((ConstraintLayout) rootView, bottomSheetUserSearch,
          butCancel, butReject, eteCollaborator, eteMessage, tviMessage, tviTitle,
          tviTitleCollaborator);
    }
    // id still holds the value set just before the break: if both buttons and eteCollaborator are
    // found but eteMessage is not, id is R.id.eteMessage and the message ends with id/eteMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
