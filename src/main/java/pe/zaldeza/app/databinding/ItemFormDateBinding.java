/*
 * Gives typed access to the five views of the item_form_date layout. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind; bind can also be called on a tree
 * inflated elsewhere. bind looks up each view by ID in a fixed order and creates the instance only
 * when every lookup succeeds, otherwise it throws naming the first missing ID.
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

public final class ItemFormDateBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDate;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final RelativeLayout rlCalendar;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtValueDate;

    private ItemFormDateBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivDate,
        @NonNull LinearLayout llItem,
        @NonNull RelativeLayout rlCalendar,
        @NonNull TextView txtName,
        @NonNull TextView txtValueDate
    ) {
        this.rootView = rootView;
        this.ivDate = ivDate;
        this.llItem = llItem;
        this.rlCalendar = rlCalendar;
        this.txtName = txtName;
        this.txtValueDate = txtValueDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormDateBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attach false lets the inflater size the root from the parent while
        // still returning the root itself; attaching is then done by addView.
        View root = inflater.inflate(R.layout.item_form_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormDateBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the exception names the first view not found: if
        // ivDate is found but llItem is not, id is R.id.llItem at the throw.
        int id = R.id.ivDate;
        ImageView ivDate = ViewBindings.findChildViewById(rootView, R.id.ivDate);
        if (ivDate != null) {
            id = R.id.llItem;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, R.id.llItem);
            if (llItem != null) {
                id = R.id.rlCalendar;
                RelativeLayout rlCalendar = ViewBindings.findChildViewById(rootView, R.id.rlCalendar);
                if (rlCalendar != null) {
                    id = R.id.txtName;
                    TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txtName);
                    if (txtName != null) {
                        id = R.id.txtValueDate;
                        TextView txtValueDate = ViewBindings.findChildViewById(rootView, R.id.txtValueDate);
                        if (txtValueDate != null) {
                            return new ItemFormDateBinding((LinearLayout) rootView, ivDate, llItem, rlCalendar, txtName, txtValueDate);
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; the numeric ID becomes its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
