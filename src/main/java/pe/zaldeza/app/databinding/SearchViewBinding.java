/*
 * Wraps the R.layout.search_view tree, whose root is itself a SearchView and which has no child
 * fields, so bind only checks and casts the root. inflate builds the view, attaches it on request
 * and passes it to bind.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pe.zaldeza.app.R;

/**
 * Toogle para convertir un xml en un object Java
 */
public final class SearchViewBinding implements ViewBinding {
    @NonNull
    private final SearchView rootView;

    private SearchViewBinding(@NonNull SearchView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SearchView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent. The inflater attaches nothing itself.
        View root = inflater.inflate(R.layout.search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchViewBinding bind(@NonNull View rootView) {
        // There is no child lookup here, so a null root is reported at this point. A root that is
        // not a SearchView fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SearchViewBinding((SearchView) rootView);
    }
}
