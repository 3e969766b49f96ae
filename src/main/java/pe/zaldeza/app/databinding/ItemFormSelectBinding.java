/*
 * Gives typed access to the item_form_select views: the Button btnSelect, the LinearLayout llItem
 * and the TextView txtName under a root LinearLayout. inflate inflates the layout, adds it to
 * parent when asked, and calls bind; bind resolves the three IDs in order and returns a binding
 * only if all exist, otherwise throws a NullPointerException naming the first missing one.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemFormSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSelect;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView txtName;

    private ItemFormSelectBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button btnSelect,
        @NonNull LinearLayout llItem,
        @NonNull TextView txtName
    ) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.llItem = llItem;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormSelectBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attach stays false so the inflater returns the new root; the attach, if any, is the
        // addView below.
        View root = inflater.inflate(R.layout.item_form_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormSelectBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress: if btnSelect is found but llItem is not, id is
        // R.id.llItem when the checks fall through.
        int id = R.id.btnSelect;
        Button btnSelect = ViewBindings.findChildViewById(rootView, R.id.btnSelect);
        if (btnSelect != null) {
            id = R.id.llItem;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, R.id.llItem);
            if (llItem != null) {
                id = R.id.txtName;
                TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txtName);
                if (txtName != null) {
                    // The root is cast to LinearLayout, so another root type throws
                    // ClassCastException here.
                    return new ItemFormSelectBinding((LinearLayout) rootView, btnSelect, llItem, txtName);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
