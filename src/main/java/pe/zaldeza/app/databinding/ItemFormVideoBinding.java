/*
 * Binds the item_form_video layout: under a LinearLayout root, a name label, a capture area
 * holding a VideoView, and a record area with its own label. inflate builds the views and
 * delegates to bind. bind resolves six children in a fixed order before constructing the binding.
 * The private constructor means every instance comes from bind with all six references filled.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemFormVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llVideoCapture;

  @NonNull
  public final LinearLayout llVideoRecord;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtVideoRecord;

  @NonNull
  public final VideoView vvVideoCapture;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemFormVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llVideoCapture, @NonNull LinearLayout llVideoRecord,
      @NonNull TextView txtName, @NonNull TextView txtVideoRecord,
      @NonNull VideoView vvVideoCapture) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.llVideoCapture = llVideoCapture;
    this.llVideoRecord = llVideoRecord;
    this.txtName = txtName;
    this.txtVideoRecord = txtVideoRecord;
    this.vvVideoCapture = vvVideoCapture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the view is attached only by the
    // addView call below; true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_form_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormVideoBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The six lookups are chained through one labeled block. Whichever id was assigned last before
    // a null result is the one reported. If llItem, llVideoCapture and llVideoRecord resolve but
    // txtName does not, the message names txtName and the two remaining views are not searched.
    missingId: {
      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llVideoCapture;
      LinearLayout llVideoCapture = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCapture == null) {
        break missingId;
      }

      id = R.id.llVideoRecord;
      LinearLayout llVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (llVideoRecord == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtVideoRecord;
      TextView txtVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoRecord == null) {
        break missingId;
      }

      id = R.id.vvVideoCapture;
      VideoView vvVideoCapture = ViewBindings.findChildViewById(rootView, id);
      if (vvVideoCapture == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast even though every child was found.
      return new ItemFormVideoBinding((LinearLayout) rootView, llItem, llVideoCapture,
          llVideoRecord, txtName, txtVideoRecord, vvVideoCapture);
    }
    // getResourceName maps the numeric id back to a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
