/*
 * Binds the dashboard form card layout, rooted at a CardView, to typed fields. The fields cover a
 * barrier, a guideline, a product image, a LinearLayout and four text views. inflate builds the
 * tree from R.layout.item_dashboard_form and passes the root to bind. bind checks each child in a
 * fixed order and throws on the first absent id. Lookups search only below the given root, so the
 * ids barrier2 and gLineHoriRiskCenter, which the partial-finish card binding also uses, resolve
 * only within this card's own tree.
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

public final class ItemDashboardFormBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Guideline gLineHoriRiskCenter;

  @NonNull
  public final ImageView iviProduct;

  @NonNull
  public final LinearLayout llaProminent;

  @NonNull
  public final TextView tviDate;

  @NonNull
  public final TextView tviDescription;

  @NonNull
  public final TextView tviForm;

  @NonNull
  public final TextView tviId;

  /**
   * Only bind calls this, after every lookup returned non-null. Because the fields are final, all
   * public fields stay non-null for as long as the binding exists.
   */
  private ItemDashboardFormBinding(@NonNull CardView rootView, @NonNull Barrier barrier2,
      @NonNull Guideline gLineHoriRiskCenter, @NonNull ImageView iviProduct,
      @NonNull LinearLayout llaProminent, @NonNull TextView tviDate,
      @NonNull TextView tviDescription, @NonNull TextView tviForm, @NonNull TextView tviId) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.gLineHoriRiskCenter = gLineHoriRiskCenter;
    this.iviProduct = iviProduct;
    this.llaProminent = llaProminent;
    this.tviDate = tviDate;
    this.tviDescription = tviDescription;
    this.tviForm = tviForm;
    this.tviId = tviId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added by hand below when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The checks run in this order: barrier2, gLineHoriRiskCenter, iviProduct, llaProminent, then
    // the four text views. The first one that comes back null leaves the block with id set to its
    // id, and the later views are never looked up.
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

      id = R.id.iviProduct;
      ImageView iviProduct = ViewBindings.findChildViewById(rootView, id);
      if (iviProduct == null) {
        break missingId;
      }

      id = R.id.llaProminent;
      LinearLayout llaProminent = ViewBindings.findChildViewById(rootView, id);
      if (llaProminent == null) {
        break missingId;
      }

      id = R.id.tviDate;
      TextView tviDate = ViewBindings.findChildViewById(rootView, id);
      if (tviDate == null) {
        break missingId;
      }

      id = R.id.tviDescription;
      TextView tviDescription = ViewBindings.findChildViewById(rootView, id);
      if (tviDescription == null) {
        break missingId;
      }

      id = R.id.tviForm;
      TextView tviForm = ViewBindings.findChildViewById(rootView, id);
      if (tviForm == null) {
        break missingId;
      }

      id = R.id.tviId;
      TextView tviId = ViewBindings.findChildViewById(rootView, id);
      if (tviId == null) {
        break missingId;
      }

      // The CardView cast comes last, so a root of another type fails only after all eight
      // children were found.
      return new ItemDashboardFormBinding((CardView) rootView, barrier2, gLineHoriRiskCenter,
          iviProduct, llaProminent, tviDate, tviDescription, tviForm, tviId);
    }
    // id holds the id that broke out of the block; for example, a layout lacking only tviId
    // reports tviId here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
