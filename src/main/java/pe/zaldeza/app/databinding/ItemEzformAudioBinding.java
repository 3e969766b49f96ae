/*
 * Binds the audio item layout, a LinearLayout root with an inner ConstraintLayout and three
 * TextViews, to typed fields. inflate builds the tree from R.layout.item_ezform_audio and passes
 * the root to bind. bind checks claItem, casts the root, then checks the three text views. The
 * root is exposed both through getRoot and as llItem.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemEzformAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout claItem;

  /**
   * The same object as the root; bind casts the root view into this field rather than searching
   * for it.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tviMic;

  @NonNull
  public final TextView tviPlay;

  @NonNull
  public final TextView tviTitleAudio;

  private ItemEzformAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout claItem, @NonNull LinearLayout llItem, @NonNull TextView tviMic,
      @NonNull TextView tviPlay, @NonNull TextView tviTitleAudio) {
    this.rootView = rootView;
    this.claItem = claItem;
    this.llItem = llItem;
    this.tviMic = tviMic;
    this.tviPlay = tviPlay;
    this.tviTitleAudio = tviTitleAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added by hand below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ezform_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformAudioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // claItem is checked before the root cast below. A missing claItem is therefore reported as
      // a missing id even when the root also has the wrong type.
      id = R.id.claItem;
      ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, id);
      if (claItem == null) {
        break missingId;
      }

      // llItem is the root's own id, which findChildViewById would not find because it searches
      // only below the root. A root that is not a LinearLayout throws ClassCastException here,
      // before tviMic is checked.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tviMic;
      TextView tviMic = ViewBindings.findChildViewById(rootView, id);
      if (tviMic == null) {
        break missingId;
      }

      id = R.id.tviPlay;
      TextView tviPlay = ViewBindings.findChildViewById(rootView, id);
      if (tviPlay == null) {
        break missingId;
      }

      id = R.id.tviTitleAudio;
      TextView tviTitleAudio = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleAudio == null) {
        break missingId;
      }

      return new ItemEzformAudioBinding((LinearLayout) rootView, claItem, llItem, tviMic, tviPlay,
          tviTitleAudio);
    }
    // Reached only through a break, so id names the first absent child; for example, tviPlay when
    // claItem and tviMic were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
