/*
 * Keeps references to the five views of the item_form_image layout, checked to exist when the
 * binding is made. inflate inflates the layout, attaches it to a parent only when asked, and
 * passes the root to bind. bind finds each child by ID, in the order the fields are declared, and
 * either returns a complete binding or throws a NullPointerException naming the first ID it did
 * not find.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemFormImageBinding implements ViewBinding {
    /**
     * Outermost view of the item; bind casts the given root to LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iviImageComponent;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final RelativeLayout rlImageCapture;

    @NonNull
    public final TextView tviImagePlaceHolder;

    @NonNull
    public final TextView tviTitleImage;

    private ItemFormImageBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView iviImageComponent,
        @NonNull LinearLayout llItem,
        @NonNull RelativeLayout rlImageCapture,
        @NonNull TextView tviImagePlaceHolder,
        @NonNull TextView tviTitleImage
    ) {
        this.rootView = rootView;
        this.iviImageComponent = iviImageComponent;
        this.llItem = llItem;
        this.rlImageCapture = rlImageCapture;
        this.tviImagePlaceHolder = tviImagePlaceHolder;
        this.tviTitleImage = tviTitleImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent; the result is detached and its root has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormImageBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attach is false even when attachToParent is true, so the inflater returns the new root
        // rather than parent; addView below performs the attach.
        View root = inflater.inflate(R.layout.item_form_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormImageBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it holds the ID of the view
        // that was not found, such as R.id.rlImageCapture when only the first two views exist.
        int id = R.id.iviImageComponent;
        ImageView iviImageComponent = ViewBindings.findChildViewById(rootView, R.id.iviImageComponent);
        if (iviImageComponent != null) {
            id = R.id.llItem;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, R.id.llItem);
            if (llItem != null) {
                id = R.id.rlImageCapture;
                RelativeLayout rlImageCapture = ViewBindings.findChildViewById(rootView, R.id.rlImageCapture);
                if (rlImageCapture != null) {
                    id = R.id.tviImagePlaceHolder;
                    TextView tviImagePlaceHolder = ViewBindings.findChildViewById(rootView, R.id.tviImagePlaceHolder);
                    if (tviImagePlaceHolder != null) {
                        id = R.id.tviTitleImage;
                        TextView tviTitleImage = ViewBindings.findChildViewById(rootView, R.id.tviTitleImage);
                        if (tviTitleImage != null) {
                            // All five lookups returned views, so each @NonNull field gets a real
                            // reference.
                            return new ItemFormImageBinding((LinearLayout) rootView, iviImageComponent, llItem, rlImageCapture, tviImagePlaceHolder, tviTitleImage);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
