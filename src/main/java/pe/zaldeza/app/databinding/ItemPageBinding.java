/*
 * Wraps the inflated R.layout.item_page tree so callers reach its root and its single TextView as
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, the only caller of
 * the private constructor, so every instance holds views found in one tree.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

/**
 * Toogle para convertir un xml en un object Java
 */
public final class ItemPageBinding implements ViewBinding {

    public final TextView txtValue;

    private final LinearLayout rootView;

    private ItemPageBinding(LinearLayout rootView, TextView txtValue) {
        this.rootView = rootView;
        this.txtValue = txtValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The parent still goes to the inflater with
     * false, so the root takes layout params from it without being attached twice.
     */
    public static ItemPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPageBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId:
        {
            id = R.id.txtValue;
            TextView txtValue = ViewBindings.findChildViewById(rootView, R.id.txtValue);
            if (txtValue == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemPageBinding((LinearLayout) rootView, txtValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
