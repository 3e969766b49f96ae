/*
 * Gives typed access to the five views of the item_form_draw layout, checking that each exists
 * before any field is set. inflate creates the tree and hands its root to bind, which runs the ID
 * lookups in a fixed order; only when all succeed is the immutable binding built, otherwise a
 * NullPointerException names the first missing ID.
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

public final class ItemFormDrawBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; a root of another type fails with
     * ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDraw;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final RelativeLayout rlImageDraw;

    @NonNull
    public final TextView txtHelp;

    @NonNull
    public final TextView txtName;

    private ItemFormDrawBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivDraw,
        @NonNull LinearLayout llItem,
        @NonNull RelativeLayout rlImageDraw,
        @NonNull TextView txtHelp,
        @NonNull TextView txtName
    ) {
        this.rootView = rootView;
        this.ivDraw = ivDraw;
        this.llItem = llItem;
        this.rlImageDraw = rlImageDraw;
        this.txtHelp = txtHelp;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormDrawBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormDrawBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_form_draw, parent, false);
        // Attached by hand after inflating with attach false, so the view returned and bound is
        // always the inflated root, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormDrawBinding bind(@NonNull View rootView) {
        // Before each lookup id is set to that view's ID, so whichever check fails leaves id
        // naming the missing view; findChildViewById searches below rootView, not rootView itself.
        int id = R.id.ivDraw;
        ImageView ivDraw = ViewBindings.findChildViewById(rootView, R.id.ivDraw);
        if (ivDraw != null) {
            id = R.id.llItem;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, R.id.llItem);
            if (llItem != null) {
                id = R.id.rlImageDraw;
                RelativeLayout rlImageDraw = ViewBindings.findChildViewById(rootView, R.id.rlImageDraw);
                if (rlImageDraw != null) {
                    id = R.id.txtHelp;
                    TextView txtHelp = ViewBindings.findChildViewById(rootView, R.id.txtHelp);
                    if (txtHelp != null) {
                        id = R.id.txtName;
                        TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txtName);
                        if (txtName != null) {
                            // Every field is non-null here because each of the five nested checks
                            // passed.
                            return new ItemFormDrawBinding((LinearLayout) rootView, ivDraw, llItem, rlImageDraw, txtHelp, txtName);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
