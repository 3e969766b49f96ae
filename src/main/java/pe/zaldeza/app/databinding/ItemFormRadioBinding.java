/*
 * Gives typed access to the item_form_radio views: a LinearLayout llItem, the RadioGroup rgOptions
 * and the TextView txtName, all below a root LinearLayout. inflate inflates the layout, optionally
 * attaches it, and calls bind, which looks up the three IDs in order and throws naming the first
 * one not found.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemFormRadioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final RadioGroup rgOptions;

    @NonNull
    public final TextView txtName;

    private ItemFormRadioBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout llItem,
        @NonNull RadioGroup rgOptions,
        @NonNull TextView txtName
    ) {
        this.rootView = rootView;
        this.llItem = llItem;
        this.rgOptions = rgOptions;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormRadioBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated without attaching so the root, not parent, is returned and bound; addView
        // handles attachToParent.
        View root = inflater.inflate(R.layout.item_form_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormRadioBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in id, so with llItem present and rgOptions absent the
        // message names R.id.rgOptions.
        int id = R.id.llItem;
        LinearLayout llItem = ViewBindings.findChildViewById(rootView, R.id.llItem);
        if (llItem != null) {
            id = R.id.rgOptions;
            RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, R.id.rgOptions);
            if (rgOptions != null) {
                id = R.id.txtName;
                TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txtName);
                if (txtName != null) {
                    // Only reached when all three views were found, which is what makes every
                    // field non-null.
                    return new ItemFormRadioBinding((LinearLayout) rootView, llItem, rgOptions, txtName);
                }
            }
        }
        // Builds the message from the resource name of the failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
