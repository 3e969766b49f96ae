/*
 * Binds the partially finished dashboard form card, a CardView root, to typed fields. It uses the
 * same barrier and guideline ids as the plain dashboard card, plus product, date, description,
 * form, id and sync-state views under their own ids. inflate builds the tree from
 * R.layout.item_dashboard_form_partial_finish and passes the root to bind. bind looks up all nine
 * children in order and throws with the name of the first one that is absent.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemDashboardFormPartialFinishBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Guideline gLineHoriRiskCenter;

  @NonNull
  public final ImageView iviProductPartialFinish;

  @NonNull
  public final LinearLayout llaProminentPartialFinish;

  @NonNull
  public final TextView tviDatePartialFinish;

  @NonNull
  public final TextView tviDescriptionPartialFinish;

  @NonNull
  public final TextView tviFormPartialFinish;

  @NonNull
  public final TextView tviIdPartialFinish;

  /**
   * The one child with no counterpart among the plain dashboard card binding's fields; its lookup
   * is the last check in bind.
   */
  @NonNull
  public final TextView tviStateSync;

  /**
   * Reached only from bind, after all nine lookups returned non-null, so no stored field is null.
   */
  private ItemDashboardFormPartialFinishBinding(@NonNull CardView rootView,
      @NonNull Barrier barrier2, @NonNull Guideline gLineHoriRiskCenter,
      @NonNull ImageView iviProductPartialFinish, @NonNull LinearLayout llaProminentPartialFinish,
      @NonNull TextView tviDatePartialFinish, @NonNull TextView tviDescriptionPartialFinish,
      @NonNull TextView tviFormPartialFinish, @NonNull TextView tviIdPartialFinish,
      @NonNull TextView tviStateSync) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.gLineHoriRiskCenter = gLineHoriRiskCenter;
    this.iviProductPartialFinish = iviProductPartialFinish;
    this.llaProminentPartialFinish = llaProminentPartialFinish;
    this.tviDatePartialFinish = tviDatePartialFinish;
    this.tviDescriptionPartialFinish = tviDescriptionPartialFinish;
    this.tviFormPartialFinish = tviFormPartialFinish;
    this.tviIdPartialFinish = tviIdPartialFinish;
    this.tviStateSync = tviStateSync;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardFormPartialFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardFormPartialFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attachment is done manually below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_form_partial_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardFormPartialFinishBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the field order. If the two layout helpers and the image resolve but
    // llaProminentPartialFinish does not, bind stops there and the text views are never searched.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.gLineHoriRiskCenter;
      Guideline gLineHoriRiskCenter = ViewBindings.findChildViewById(rootView, id);
      if (gLineHoriRiskCenter == null) {
        break missingId;
      }

      id = R.id.iviProductPartialFinish;
      ImageView iviProductPartialFinish = ViewBindings.findChildViewById(rootView, id);
      if (iviProductPartialFinish == null) {
        break missingId;
      }

      id = R.id.llaProminentPartialFinish;
      LinearLayout llaProminentPartialFinish = ViewBindings.findChildViewById(rootView, id);
      if (llaProminentPartialFinish == null) {
        break missingId;
      }

      id = R.id.tviDatePartialFinish;
      TextView tviDatePartialFinish = ViewBindings.findChildViewById(rootView, id);
      if (tviDatePartialFinish == null) {
        break missingId;
      }

      id = R.id.tviDescriptionPartialFinish;
      TextView tviDescriptionPartialFinish = ViewBindings.findChildViewById(rootView, id);
      if (tviDescriptionPartialFinish == null) {
        break missingId;
      }

      id = R.id.tviFormPartialFinish;
      TextView tviFormPartialFinish = ViewBindings.findChildViewById(rootView, id);
      if (tviFormPartialFinish == null) {
        break missingId;
      }

      id = R.id.tviIdPartialFinish;
      TextView tviIdPartialFinish = ViewBindings.findChildViewById(rootView, id);
      if (tviIdPartialFinish == null) {
        break missingId;
      }

      // Checked last, so a layout that has every other child but lacks this one still fails here
      // with tviStateSync in the message.
      id = R.id.tviStateSync;
      TextView tviStateSync = ViewBindings.findChildViewById(rootView, id);
      if (tviStateSync == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup succeeded, so a root of the wrong
      // type is reported as ClassCastException rather than as a missing id.
      return new ItemDashboardFormPartialFinishBinding((CardView) rootView, barrier2,
          gLineHoriRiskCenter, iviProductPartialFinish, llaProminentPartialFinish,
          tviDatePartialFinish, tviDescriptionPartialFinish, tviFormPartialFinish,
          tviIdPartialFinish, tviStateSync);
    }
    // id is left at the failed lookup's id, and getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
