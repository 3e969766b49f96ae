/*
 * Wraps one inflated bottom sheet layout, bottom_sheet_record_audio, in an object whose public
 * final fields point at its buttons, floating action buttons, close icon and text views, so
 * callers never look them up again. Both inflate overloads load the layout and pass its root to
 * bind. bind finds every required child by ID in a fixed order and hands them all to the private
 * constructor. The first child it cannot find stops the lookup and raises a NullPointerException
 * that names that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pe.zaldeza.app.R;

/**
 * Every field is set once in the private constructor, so a binding keeps pointing at the same view
 * instances for as long as it lives.
 */
public final class BottomSheetRecordAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind does not look this up as a child; it is the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheetUserSearch;

  @NonNull
  public final AppCompatButton butCancel;

  @NonNull
  public final AppCompatButton butSave;

  @NonNull
  public final FloatingActionButton fabPauseAudio;

  @NonNull
  public final FloatingActionButton fabRecordAudio;

  @NonNull
  public final FloatingActionButton fabResumeAudio;

  @NonNull
  public final FloatingActionButton fabStopAudio;

  @NonNull
  public final ImageView iviClose;

  @NonNull
  public final TextView tviActionLeft;

  @NonNull
  public final TextView tviActionRight;

  @NonNull
  public final TextView tviRecordingTime;

  @NonNull
  public final TextView tviTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * null view.
   */
  private BottomSheetRecordAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetUserSearch, @NonNull AppCompatButton butCancel,
      @NonNull AppCompatButton butSave, @NonNull FloatingActionButton fabPauseAudio,
      @NonNull FloatingActionButton fabRecordAudio, @NonNull FloatingActionButton fabResumeAudio,
      @NonNull FloatingActionButton fabStopAudio, @NonNull ImageView iviClose,
      @NonNull TextView tviActionLeft, @NonNull TextView tviActionRight,
      @NonNull TextView tviRecordingTime, @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.bottomSheetUserSearch = bottomSheetUserSearch;
    this.butCancel = butCancel;
    this.butSave = butSave;
    this.fabPauseAudio = fabPauseAudio;
    this.fabRecordAudio = fabRecordAudio;
    this.fabResumeAudio = fabResumeAudio;
    this.fabStopAudio = fabStopAudio;
    this.iviClose = iviClose;
    this.tviActionLeft = tviActionLeft;
    this.tviActionRight = tviActionRight;
    this.tviRecordingTime = tviRecordingTime;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is built without layout params from a container and is not attached
   * to anything; the caller has to add it to a hierarchy.
   */
  @NonNull
  public static BottomSheetRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, and the root is added by hand afterwards, so
   * parent only supplies layout params during inflation; if attachToParent is true, parent must
   * not be null because addView is called on it.
   */
  @NonNull
  public static BottomSheetRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any child is searched, so a root of another type
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static BottomSheetRecordAudioBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the ID that failed; if both butCancel and butSave were absent, the message
    // would name only butCancel.
    missingId: {
      ConstraintLayout bottomSheetUserSearch = (ConstraintLayout) rootView;

      id = R.id.butCancel;
      AppCompatButton butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.butSave;
      AppCompatButton butSave = ViewBindings.findChildViewById(rootView, id);
      if (butSave == null) {
        break missingId;
      }

      id = R.id.fabPauseAudio;
      FloatingActionButton fabPauseAudio = ViewBindings.findChildViewById(rootView, id);
      if (fabPauseAudio == null) {
        break missingId;
      }

      id = R.id.fabRecordAudio;
      FloatingActionButton fabRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (fabRecordAudio == null) {
        break missingId;
      }

      id = R.id.fabResumeAudio;
      FloatingActionButton fabResumeAudio = ViewBindings.findChildViewById(rootView, id);
      if (fabResumeAudio == null) {
        break missingId;
      }

      id = R.id.fabStopAudio;
      FloatingActionButton fabStopAudio = ViewBindings.findChildViewById(rootView, id);
      if (fabStopAudio == null) {
        break missingId;
      }

      id = R.id.iviClose;
      ImageView iviClose = ViewBindings.findChildViewById(rootView, id);
      if (iviClose == null) {
        break missingId;
      }

      id = R.id.tviActionLeft;
      TextView tviActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tviActionLeft == null) {
        break missingId;
      }

      id = R.id.tviActionRight;
      TextView tviActionRight = ViewBindings.findChildViewById(rootView, id);
      if (tviActionRight == null) {
        break missingId;
      }

      id = R.id.tviRecordingTime;
      TextView tviRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tviRecordingTime == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      return new BottomSheetRecordAudioBinding((ConstraintLayout) rootView, bottomSheetUserSearch,
          butCancel, butSave, fabPauseAudio, fabRecordAudio, fabResumeAudio, fabStopAudio, iviClose,
          tviActionLeft, tviActionRight, tviRecordingTime, tviTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, such as one ending in
    // id/tviTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
