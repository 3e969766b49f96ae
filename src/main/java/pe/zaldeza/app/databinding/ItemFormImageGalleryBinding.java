/*
 * Exposes the item_form_image_gallery layout's views as fields, with llItem and rootView both set
 * to the root LinearLayout. inflate creates the layout, optionally adds it to a parent, and calls
 * bind; bind resolves the four child views by ID in order and builds the binding only when all are
 * present, otherwise it throws a NullPointerException naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemFormImageGalleryBinding implements ViewBinding {
    /**
     * Shared with llItem: bind passes the same root for both, so either field reaches the same
     * view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout claImageGallery;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final RecyclerView rviGallery;

    @NonNull
    public final TextView tviNewPhoto;

    @NonNull
    public final TextView tviTitleGallery;

    private ItemFormImageGalleryBinding(
        @NonNull LinearLayout rootView,
        @NonNull ConstraintLayout claImageGallery,
        @NonNull LinearLayout llItem,
        @NonNull RecyclerView rviGallery,
        @NonNull TextView tviNewPhoto,
        @NonNull TextView tviTitleGallery
    ) {
        this.rootView = rootView;
        this.claImageGallery = claImageGallery;
        this.llItem = llItem;
        this.rviGallery = rviGallery;
        this.tviNewPhoto = tviNewPhoto;
        this.tviTitleGallery = tviTitleGallery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormImageGalleryBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attach false keeps the returned view as the new root; the optional attach
        // happens next through addView.
        View root = inflater.inflate(R.layout.item_form_image_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormImageGalleryBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so a failure reports that view, for example
        // R.id.tviNewPhoto when claImageGallery and rviGallery are found but tviNewPhoto is not.
        int id = R.id.claImageGallery;
        ConstraintLayout claImageGallery = ViewBindings.findChildViewById(rootView, R.id.claImageGallery);
        if (claImageGallery != null) {
            // llItem is the root view itself
            LinearLayout llItem = (LinearLayout) rootView;
            // llItem needs no lookup, so id moves straight from claImageGallery to rviGallery and
            // can never name llItem.
            id = R.id.rviGallery;
            RecyclerView rviGallery = ViewBindings.findChildViewById(rootView, R.id.rviGallery);
            if (rviGallery != null) {
                id = R.id.tviNewPhoto;
                TextView tviNewPhoto = ViewBindings.findChildViewById(rootView, R.id.tviNewPhoto);
                if (tviNewPhoto != null) {
                    id = R.id.tviTitleGallery;
                    TextView tviTitleGallery = ViewBindings.findChildViewById(rootView, R.id.tviTitleGallery);
                    if (tviTitleGallery != null) {
                        // llItem is passed twice, once as the root and once as the llItem field.
                        return new ItemFormImageGalleryBinding(llItem, claImageGallery, llItem, rviGallery, tviNewPhoto, tviTitleGallery);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
