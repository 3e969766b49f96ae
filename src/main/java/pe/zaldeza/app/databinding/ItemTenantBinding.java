/*
 * Gives typed access to the R.layout.item_tenant tree: its LinearLayout root and one TextView.
 * Callers either inflate, which creates the tree and passes it on, or call bind on a tree they
 * already hold. Both paths end in bind, which throws instead of returning a binding with a missing
 * view.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

/**
 * Toogle para convertir un xml en un object Java
 */
public final class ItemTenantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtValue;

    private ItemTenantBinding(@NonNull LinearLayout rootView, @NonNull TextView txtValue) {
        this.rootView = rootView;
        this.txtValue = txtValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTenantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true assumes parent is non-null. The inflater gets attach false, so the view
     * is added exactly once, by addView below.
     */
    @NonNull
    public static ItemTenantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tenant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTenantBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId:
        {
            id = R.id.txtValue;
            TextView txtValue = ViewBindings.findChildViewById(rootView, id);
            if (txtValue == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ItemTenantBinding((LinearLayout) rootView, txtValue);
        }
        // Reached only through the break. A tree without txtValue yields the message Missing
        // required view with ID: <package>:id/txtValue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
