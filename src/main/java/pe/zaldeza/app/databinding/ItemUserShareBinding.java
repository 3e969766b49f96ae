/*
 * Holds the R.layout.item_user_share tree, rooted at a RelativeLayout, with an ImageView and two
 * TextViews pulled out as fields. Both inflate overloads end in bind, the only caller of the
 * private constructor. bind looks the three children up and either returns a complete binding or
 * throws, naming the first absent id.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

/**
 * Toogle para convertir un xml en un object Java
 */
public final class ItemUserShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final TextView txtEmail;

    @NonNull
    public final TextView txtName;

    private ItemUserShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDelete,
            @NonNull TextView txtEmail, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.txtEmail = txtEmail;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attaching.
     */
    @NonNull
    public static ItemUserShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null. The inflater is told not to
        // attach, so addView below performs the only attach.
        View root = inflater.inflate(R.layout.item_user_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserShareBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Order matters for the error. btnDelete is checked first, so a tree missing both txtEmail
        // and txtName reports txtEmail.
        missingId:
        {
            id = R.id.btnDelete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.txtEmail;
            TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here.
            return new ItemUserShareBinding((RelativeLayout) rootView, btnDelete, txtEmail, txtName);
        }
        // Turns the int id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
