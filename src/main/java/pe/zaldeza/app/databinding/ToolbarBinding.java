/*
 * Gives typed access to the R.layout.toolbar tree: an AppBarLayout root holding a Toolbar and a
 * TextView. inflate creates the tree, optionally attaches it, and calls bind. bind finds both
 * children by id in order and builds the binding only when both exist.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import pe.zaldeza.app.R;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tviToolbar;

    private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView tviToolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tviToolbar = tviToolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent.
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. With attachToParent true it must be non-null, and
        // addView is the single attach.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // toolbar is looked up before tviToolbar, so if both are absent the error names toolbar.
        missingId:
        {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tviToolbar;
            TextView tviToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tviToolbar == null) {
                break missingId;
            }

            // The root has to be an AppBarLayout, or this cast throws ClassCastException.
            return new ToolbarBinding((AppBarLayout) rootView, toolbar, tviToolbar);
        }
        // A tree lacking tviToolbar throws with Missing required view with ID:
        // <package>:id/tviToolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
