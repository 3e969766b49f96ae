/*
 * Exposes the R.layout.nav_header_navigation tree, rooted at a LinearLayout, through three fields:
 * a nested LinearLayout and two TextViews. Inflating and binding share one route, inflate then
 * bind. bind returns a binding only when every child is found; otherwise it throws a
 * NullPointerException that names the first missing id.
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
public final class NavHeaderNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a LinearLayout in the tree, or the implicit cast in bind throws.
     */
    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtVersion;

    private NavHeaderNavigationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData,
            @NonNull TextView txtName, @NonNull TextView txtVersion) {
        this.rootView = rootView;
        this.llData = llData;
        this.txtName = txtName;
        this.txtVersion = txtVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach, so the root takes no container layout params.
     */
    @NonNull
    public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a parent. Attaching happens once, via addView, since the
        // inflater is told false.
        View root = inflater.inflate(R.layout.nav_header_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderNavigationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Checks llData, then txtName, then txtVersion. A tree lacking both txtName and txtVersion
        // reports only txtName.
        missingId:
        {
            id = R.id.llData;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtVersion;
            TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtVersion == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new NavHeaderNavigationBinding((LinearLayout) rootView, llData, txtName,
                    txtVersion);
        }
        // The message joins a fixed prefix with the resource name, as in Missing required view
        // with ID: <package>:id/txtVersion.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
