/*
 * Binds the R.layout.item_template_form tree, whose root is a CardView, to typed fields for its
 * seven child views. inflate builds the tree, attaches it only on request, and hands it to bind.
 * bind looks up each child by id in field order and stops at the first one that is absent. Only
 * bind reaches the private constructor, so a returned binding never holds a null field.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemTemplateFormBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final Guideline gLineHoriRiskCenter;

    @NonNull
    public final ImageView iviTemplate;

    @NonNull
    public final TextView tviDate2;

    @NonNull
    public final TextView tviTemplateDescription;

    @NonNull
    public final TextView tviTemplateId;

    @NonNull
    public final TextView tviTitleTemplate;

    private ItemTemplateFormBinding(@NonNull CardView rootView, @NonNull Barrier barrier2,
            @NonNull Guideline gLineHoriRiskCenter, @NonNull ImageView iviTemplate,
            @NonNull TextView tviDate2, @NonNull TextView tviTemplateDescription,
            @NonNull TextView tviTemplateId, @NonNull TextView tviTitleTemplate) {
        this.rootView = rootView;
        this.barrier2 = barrier2;
        this.gLineHoriRiskCenter = gLineHoriRiskCenter;
        this.iviTemplate = iviTemplate;
        this.tviDate2 = tviDate2;
        this.tviTemplateDescription = tviTemplateDescription;
        this.tviTemplateId = tviTemplateId;
        this.tviTitleTemplate = tviTitleTemplate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static ItemTemplateFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTemplateFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so layout params come from it. Attaching is done by
        // hand below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_template_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateFormBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in field order and the first null breaks out. For example, if tviDate2 is
        // absent, barrier2 through iviTemplate are found, the break skips the last three lookups,
        // and the error names tviDate2.
        missingId:
        {
            id = R.id.barrier2;
            Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) {
                break missingId;
            }

            id = R.id.gLineHoriRiskCenter;
            Guideline gLineHoriRiskCenter = ViewBindings.findChildViewById(rootView, id);
            if (gLineHoriRiskCenter == null) {
                break missingId;
            }

            id = R.id.iviTemplate;
            ImageView iviTemplate = ViewBindings.findChildViewById(rootView, id);
            if (iviTemplate == null) {
                break missingId;
            }

            id = R.id.tviDate2;
            TextView tviDate2 = ViewBindings.findChildViewById(rootView, id);
            if (tviDate2 == null) {
                break missingId;
            }

            id = R.id.tviTemplateDescription;
            TextView tviTemplateDescription = ViewBindings.findChildViewById(rootView, id);
            if (tviTemplateDescription == null) {
                break missingId;
            }

            id = R.id.tviTemplateId;
            TextView tviTemplateId = ViewBindings.findChildViewById(rootView, id);
            if (tviTemplateId == null) {
                break missingId;
            }

            id = R.id.tviTitleTemplate;
            TextView tviTitleTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tviTitleTemplate == null) {
                break missingId;
            }

            // The cast assumes the root of this tree is a CardView. A root of another type ends in
            // ClassCastException rather than the missing-view error.
            return new ItemTemplateFormBinding((CardView) rootView, barrier2, gLineHoriRiskCenter,
                    iviTemplate, tviDate2, tviTemplateDescription, tviTemplateId, tviTitleTemplate);
        }
        // getResourceName gives the package:type/entry form, so a missing tviTemplateId is
        // reported as <package>:id/tviTemplateId.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
