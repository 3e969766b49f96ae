/*
 * Holds typed references to the item_form_long_text views: an EditText, two nested LinearLayouts
 * and a TextView under the root LinearLayout. inflate inflates the layout, adds it to parent only
 * when attachToParent is true, and hands the root to bind. bind looks up the four children by ID
 * in order and either returns the full binding or throws naming the first missing ID.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemFormLongTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtValue;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final LinearLayout llText;

    @NonNull
    public final TextView txtName;

    private ItemFormLongTextBinding(
        @NonNull LinearLayout rootView,
        @NonNull EditText edtValue,
        @NonNull LinearLayout llItem,
        @NonNull LinearLayout llText,
        @NonNull TextView txtName
    ) {
        this.rootView = rootView;
        this.edtValue = edtValue;
        this.llItem = llItem;
        this.llText = llText;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormLongTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormLongTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attach is false here so the inflater returns the new root; parent only supplies layout
        // params until the addView below.
        View root = inflater.inflate(R.layout.item_form_long_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormLongTextBinding bind(@NonNull View rootView) {
        // id is updated before each lookup; if edtValue and llItem exist but llText does not, the
        // exception names R.id.llText.
        int id = R.id.edtValue;
        EditText edtValue = ViewBindings.findChildViewById(rootView, R.id.edtValue);
        if (edtValue != null) {
            id = R.id.llItem;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, R.id.llItem);
            if (llItem != null) {
                id = R.id.llText;
                LinearLayout llText = ViewBindings.findChildViewById(rootView, R.id.llText);
                if (llText != null) {
                    id = R.id.txtName;
                    TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txtName);
                    if (txtName != null) {
                        // rootView is cast to LinearLayout, so any other root type fails with
                        // ClassCastException rather than the missing-view error.
                        return new ItemFormLongTextBinding((LinearLayout) rootView, edtValue, llItem, llText, txtName);
                    }
                }
            }
        }
        // Reached after the first null lookup; the numeric ID becomes its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
