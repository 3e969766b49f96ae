/*
 * Binds the item_ezform layout, whose root is a CardView. inflate creates the tree and passes its
 * root to bind, which finds a Guideline, an ImageView and three TextViews by id and stores them in
 * final fields. The lookups run in a fixed order and stop at the first id with no view, which is
 * reported in a NullPointerException, so an instance exists only when all five children were
 * found.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemEzformBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline gLineHoriRiskCenter;

  @NonNull
  public final ImageView iviProduct;

  @NonNull
  public final TextView tviDescription;

  @NonNull
  public final TextView tviShare;

  @NonNull
  public final TextView tviTitle;

  private ItemEzformBinding(@NonNull CardView rootView, @NonNull Guideline gLineHoriRiskCenter,
      @NonNull ImageView iviProduct, @NonNull TextView tviDescription, @NonNull TextView tviShare,
      @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.gLineHoriRiskCenter = gLineHoriRiskCenter;
    this.iviProduct = iviProduct;
    this.tviDescription = tviDescription;
    this.tviShare = tviShare;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzformBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; the explicit
    // addView attaches when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_ezform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzformBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it names the id that was being searched.
    int id;
    missingId: {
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

      id = R.id.tviDescription;
      TextView tviDescription = ViewBindings.findChildViewById(rootView, id);
      if (tviDescription == null) {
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

      // Assumes the layout's root is a CardView; another root type throws ClassCastException
      // instead of the missing-view error.
      return new ItemEzformBinding((CardView) rootView, gLineHoriRiskCenter, iviProduct,
          tviDescription, tviShare, tviTitle);
    }
    // getResourceName turns the numeric id into a readable name, ending in id/tviShare when
    // tviShare is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
