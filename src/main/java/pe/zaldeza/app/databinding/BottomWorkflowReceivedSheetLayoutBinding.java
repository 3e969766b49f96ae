/*
 * Gives typed access to the bottom_workflow_received_sheet_layout, whose root is a LinearLayout
 * holding three text views. inflate loads the layout and calls bind. bind checks each text view in
 * turn and throws a NullPointerException naming the first ID it cannot find.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class BottomWorkflowReceivedSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, cast once in bind, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView tviReject;

  @NonNull
  public final TextView tviShare;

  @NonNull
  public final TextView tviTitle;

  private BottomWorkflowReceivedSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView tviReject, @NonNull TextView tviShare,
      @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.tviReject = tviReject;
    this.tviShare = tviShare;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomWorkflowReceivedSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params during inflation; attaching
   * happens through addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static BottomWorkflowReceivedSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_workflow_received_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomWorkflowReceivedSheetLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    // A break here jumps past the return to the throw, with id left at the failed lookup;
    // tviReject is checked first, so it is the one named when every child is missing.
    missingId: {
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.tviReject;
      TextView tviReject = ViewBindings.findChildViewById(rootView, id);
      if (tviReject == null) {
        break missingId;
      }

      id = R.id.tviShare;
      TextView tviShare = ViewBindings.findChildViewById(rootView, id);
      if (tviShare == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      return new BottomWorkflowReceivedSheetLayoutBinding((LinearLayout) rootView, bottomSheet,
          tviReject, tviShare, tviTitle);
    }
    // getResourceName resolves the integer ID to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
