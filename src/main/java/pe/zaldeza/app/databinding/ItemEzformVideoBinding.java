/*
 * Binds the item_ezform_video layout to eight typed fields: a ConstraintLayout, a Guideline, an
 * ImageView, two TextViews, a VideoView, the root LinearLayout, and llItem, which is that same
 * root. inflate builds the tree and calls bind. bind resolves six children in alphabetical field
 * order and only constructs the binding once all six are found. The first failed lookup ends the
 * block, and its id is reported in a NullPointerException.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemEzformVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  /**
   * The field name is the camel-case form of the id g_line that bind looks up.
   */
  @NonNull
  public final Guideline gLine;

  @NonNull
  public final ImageView iviVideo;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tviRecord;

  @NonNull
  public final TextView tviTitleVideo;

  @NonNull
  public final VideoView vviVideo;

  /**
   * Only bind calls this, with every view already resolved, so none of the fields is null.
   */
  private ItemEzformVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout claItem, @NonNull Guideline gLine, @NonNull ImageView iviVideo,
      @NonNull LinearLayout llItem, @NonNull TextView tviRecord, @NonNull TextView tviTitleVideo,
      @NonNull VideoView vviVideo) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.gLine = gLine;
    this.iviVideo = iviVideo;
    this.llItem = llItem;
    this.tviRecord = tviRecord;
    this.tviTitleVideo = tviTitleVideo;
    this.vviVideo = vviVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here and done by addView, so bind always receives this layout's root.
    // With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_ezform_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformVideoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, R.id.claItem);
      if (claItem == null) {
        break missingId;
      }

      // A Guideline is a View inside the ConstraintLayout, so it is required and found like the
      // other children; if it is absent, the message names g_line.
      id = R.id.g_line;
      Guideline gLine = ViewBindings.findChildViewById(rootView, id);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.iviVideo;
      ImageView iviVideo = ViewBindings.findChildViewById(rootView, id);
      if (iviVideo == null) {
        break missingId;
      }

      // llItem is not searched for, because findChildViewById does not match the root; the root is
      // cast instead, and the cast fails for a non-LinearLayout root.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviRecord;
      TextView tviRecord = ViewBindings.findChildViewById(rootView, id);
      if (tviRecord == null) {
        break missingId;
      }

      id = R.id.tviTitleVideo;
      TextView tviTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleVideo == null) {
        break missingId;
      }

      // vviVideo is the last lookup. For example, if only it is missing, the five views found
      // before it are discarded and the exception names vviVideo.
      id = R.id.vviVideo;
      VideoView vviVideo = ViewBindings.findChildViewById(rootView, id);
      if (vviVideo == null) {
        break missingId;
      }

      return new ItemEzformVideoBinding((LinearLayout) rootView, claItem, gLine, iviVideo, llItem,
          tviRecord, tviTitleVideo, vviVideo);
    }
    // getResourceName renders the failing id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
