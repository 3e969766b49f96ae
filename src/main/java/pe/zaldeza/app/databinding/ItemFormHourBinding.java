/*
 * Wraps the item_form_hour layout in an object whose fields point straight at its five views.
 * Either inflate, which inflates the layout, optionally adds it to a parent and then calls bind,
 * or bind on an existing tree produces the instance. bind resolves the IDs one by one and throws
 * on the first that is absent, so a returned binding always has every view set.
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

public final class ItemFormHourBinding implements ViewBinding {
    /**
     * The same object the caller passed to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHour;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final RelativeLayout rlClock;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtValueHour;

    private ItemFormHourBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivHour,
        @NonNull LinearLayout llItem,
        @NonNull RelativeLayout rlClock,
        @NonNull TextView txtName,
        @NonNull TextView txtValueHour
    ) {
        this.rootView = rootView;
        this.ivHour = ivHour;
        this.llItem = llItem;
        this.rlClock = rlClock;
        this.txtName = txtName;
        this.txtValueHour = txtValueHour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormHourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormHourBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater is asked not to attach, so it returns the inflated root; with
        // attachToParent true the root is then added to parent by addView.
        View root = inflater.inflate(R.layout.item_form_hour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormHourBinding bind(@NonNull View rootView) {
        // Example: with ivHour, llItem and rlClock present but txtName absent, id ends as
        // R.id.txtName and the message names it.
        int id = R.id.ivHour;
        ImageView ivHour = ViewBindings.findChildViewById(rootView, R.id.ivHour);
        if (ivHour != null) {
            id = R.id.llItem;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, R.id.llItem);
            if (llItem != null) {
                id = R.id.rlClock;
                RelativeLayout rlClock = ViewBindings.findChildViewById(rootView, R.id.rlClock);
                if (rlClock != null) {
                    id = R.id.txtName;
                    TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txtName);
                    if (txtName != null) {
                        id = R.id.txtValueHour;
                        TextView txtValueHour = ViewBindings.findChildViewById(rootView, R.id.txtValueHour);
                        if (txtValueHour != null) {
                            // The cast assumes the root is a LinearLayout; otherwise a
                            // ClassCastException is thrown instead of the missing-view error.
                            return new ItemFormHourBinding((LinearLayout) rootView, ivHour, llItem, rlClock, txtName, txtValueHour);
                        }
                    }
                }
            }
        }
        // Turns the ID of the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
