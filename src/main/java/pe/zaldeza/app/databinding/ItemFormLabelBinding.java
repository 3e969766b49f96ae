/*
 * Binds the views of the item_form_label layout: the root LinearLayout, exposed both as rootView
 * and as llItem, plus the two children claItem and txtName found by ID. inflate creates the layout
 * and calls bind, which throws naming the first missing child ID if either lookup fails.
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

public final class ItemFormLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout claItem;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView txtName;

    private ItemFormLabelBinding(
        @NonNull LinearLayout rootView,
        @NonNull ConstraintLayout claItem,
        @NonNull LinearLayout llItem,
        @NonNull TextView txtName
    ) {
        this.rootView = rootView;
        this.claItem = claItem;
        this.llItem = llItem;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor sized from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormLabelBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_form_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormLabelBinding bind(@NonNull View rootView) {
        // id holds the ID being searched, so if claItem exists but txtName does not, the message
        // names R.id.txtName.
        int id = R.id.claItem;
        ConstraintLayout claItem = ViewBindings.findChildViewById(rootView, R.id.claItem);
        if (claItem != null) {
            // Cast from the root rather than looked up, since findChildViewById searches only
            // below rootView; llItem and rootView are therefore one object and id never names
            // llItem.
            LinearLayout llItem = (LinearLayout) rootView;
            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txtName);
            if (txtName != null) {
                return new ItemFormLabelBinding((LinearLayout) rootView, claItem, llItem, txtName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
