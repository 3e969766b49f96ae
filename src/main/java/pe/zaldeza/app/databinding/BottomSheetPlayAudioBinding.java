/*
 * Gives typed access to the views of bottom_sheet_play_audio: a ConstraintLayout root with two
 * Material FloatingActionButtons, a close image and two labels. inflate builds the view tree and
 * passes its root to bind, which looks up the five children by id in the order fabPauseAudio,
 * fabPlayAudio, iviClose, tviActionPlay, tviTitle. The private constructor runs only once all five
 * are found, so the public fields never hold null. The first missing child ends bind with a
 * NullPointerException naming its id.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pe.zaldeza.app.R;

public final class BottomSheetPlayAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetUserSearch;

  @NonNull
  public final FloatingActionButton fabPauseAudio;

  @NonNull
  public final FloatingActionButton fabPlayAudio;

  @NonNull
  public final ImageView iviClose;

  @NonNull
  public final TextView tviActionPlay;

  @NonNull
  public final TextView tviTitle;

  private BottomSheetPlayAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetUserSearch,
      @NonNull FloatingActionButton fabPauseAudio, @NonNull FloatingActionButton fabPlayAudio,
      @NonNull ImageView iviClose, @NonNull TextView tviActionPlay, @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.bottomSheetUserSearch = bottomSheetUserSearch;
    this.fabPauseAudio = fabPauseAudio;
    this.fabPlayAudio = fabPlayAudio;
    this.iviClose = iviClose;
    this.tviActionPlay = tviActionPlay;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root rather than the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_play_audio, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPlayAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as bottomSheetUserSearch; a root of another type throws
      // ClassCastException here.
      ConstraintLayout bottomSheetUserSearch = (ConstraintLayout) rootView;

      id = R.id.fabPauseAudio;
      // The view with this id must be a Material FloatingActionButton, or the assignment's cast
      // fails with ClassCastException; null means no descendant has the id.
      FloatingActionButton fabPauseAudio = ViewBindings.findChildViewById(rootView, id);
      if (fabPauseAudio == null) {
        break missingId;
      }

      id = R.id.fabPlayAudio;
      FloatingActionButton fabPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (fabPlayAudio == null) {
        break missingId;
      }

      id = R.id.iviClose;
      ImageView iviClose = ViewBindings.findChildViewById(rootView, id);
      if (iviClose == null) {
        break missingId;
      }

      id = R.id.tviActionPlay;
      TextView tviActionPlay = ViewBindings.findChildViewById(rootView, id);
      if (tviActionPlay == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded, so no argument is null.
      return new BottomSheetPlayAudioBinding((ConstraintLayout) rootView, bottomSheetUserSearch,
          fabPauseAudio, fabPlayAudio, iviClose, tviActionPlay, tviTitle);
    }
    // With both buttons found but iviClose absent, id is R.id.iviClose, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
