/*
 * Maps the R.layout.item_text tree, rooted at a ConstraintLayout, onto five typed fields: three
 * Guidelines, a TextView and a plain View. inflate creates the tree and delegates to bind. bind
 * checks each child in order and builds the binding only once all five are found, so callers may
 * use every field without null checks.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline gLine;

    @NonNull
    public final Guideline gLineVertical05;

    @NonNull
    public final Guideline gLineVertical95;

    @NonNull
    public final TextView tviName;

    /**
     * Declared as a plain View, so bind accepts any view type under this id.
     */
    @NonNull
    public final View vSeparator;

    private ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gLine,
            @NonNull Guideline gLineVertical05, @NonNull Guideline gLineVertical95,
            @NonNull TextView tviName, @NonNull View vSeparator) {
        this.rootView = rootView;
        this.gLine = gLine;
        this.gLineVertical05 = gLineVertical05;
        this.gLineVertical95 = gLineVertical95;
        this.tviName = tviName;
        this.vSeparator = vSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the tree without a parent and adds it to no container.
     */
    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from parent while leaving the add
        // to this method. A null parent with attachToParent true ends in NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // A tree lacking gLineVertical95 passes the first two lookups and breaks at the third, so
        // tviName and vSeparator are never searched.
        missingId:
        {
            id = R.id.gLine;
            Guideline gLine = ViewBindings.findChildViewById(rootView, id);
            if (gLine == null) {
                break missingId;
            }

            id = R.id.gLineVertical05;
            Guideline gLineVertical05 = ViewBindings.findChildViewById(rootView, id);
            if (gLineVertical05 == null) {
                break missingId;
            }

            id = R.id.gLineVertical95;
            Guideline gLineVertical95 = ViewBindings.findChildViewById(rootView, id);
            if (gLineVertical95 == null) {
                break missingId;
            }

            id = R.id.tviName;
            TextView tviName = ViewBindings.findChildViewById(rootView, id);
            if (tviName == null) {
                break missingId;
            }

            id = R.id.vSeparator;
            View vSeparator = ViewBindings.findChildViewById(rootView, id);
            if (vSeparator == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new ItemTextBinding((ConstraintLayout) rootView, gLine, gLineVertical05,
                    gLineVertical95, tviName, vSeparator);
        }
        // The message comes from the resource name of the last id assigned, not from a field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
