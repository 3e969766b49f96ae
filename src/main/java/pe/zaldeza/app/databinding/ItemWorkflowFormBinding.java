/*
 * Binds the R.layout.item_workflow_form tree, rooted at a CardView, to ten typed child fields: a
 * Barrier, a Guideline, two ImageViews, two LinearLayouts and four TextViews. inflate builds the
 * tree, attaches it only on request, and calls bind. bind looks up each child in field order and
 * jumps to the error path at the first absent one. Only after all ten are found does it call the
 * private constructor. A caller therefore gets either a binding whose fields all refer to views of
 * that one tree, or a NullPointerException naming the missing id.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;

public final class ItemWorkflowFormBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final Guideline gLineHoriRiskCenter;

    @NonNull
    public final ImageView iviPDFWorkFlow;

    @NonNull
    public final ImageView iviWorkFlow;

    /**
     * Typed as LinearLayout, so the view under this id must be one, or the implicit cast on
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout llaWorkflowCreateSend;

    @NonNull
    public final LinearLayout llaWorkflowProminent;

    @NonNull
    public final TextView tviStateForm;

    @NonNull
    public final TextView tviTitleWorkFlow;

    @NonNull
    public final TextView tviWorkFlowDate;

    @NonNull
    public final TextView tviWorkFlowId;

    /**
     * Private, so bind is the only way to obtain an instance, and that keeps every field non-null.
     */
    private ItemWorkflowFormBinding(@NonNull CardView rootView, @NonNull Barrier barrier2,
            @NonNull Guideline gLineHoriRiskCenter, @NonNull ImageView iviPDFWorkFlow,
            @NonNull ImageView iviWorkFlow, @NonNull LinearLayout llaWorkflowCreateSend,
            @NonNull LinearLayout llaWorkflowProminent, @NonNull TextView tviStateForm,
            @NonNull TextView tviTitleWorkFlow, @NonNull TextView tviWorkFlowDate,
            @NonNull TextView tviWorkFlowId) {
        this.rootView = rootView;
        this.barrier2 = barrier2;
        this.gLineHoriRiskCenter = gLineHoriRiskCenter;
        this.iviPDFWorkFlow = iviPDFWorkFlow;
        this.iviWorkFlow = iviWorkFlow;
        this.llaWorkflowCreateSend = llaWorkflowCreateSend;
        this.llaWorkflowProminent = llaWorkflowProminent;
        this.tviStateForm = tviStateForm;
        this.tviTitleWorkFlow = tviTitleWorkFlow;
        this.tviWorkFlowDate = tviWorkFlowDate;
        this.tviWorkFlowId = tviWorkFlowId;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached. The caller must add it to a container to
     * show it.
     */
    @NonNull
    public static ItemWorkflowFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkflowFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach false, so its layout params apply while addView below stays
        // the single attach point. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_workflow_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkflowFormBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The ten lookups follow the same set-id, find, break-on-null pattern. With
        // llaWorkflowProminent absent, six lookups run (barrier2 through llaWorkflowProminent) and
        // the last four are skipped.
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

            id = R.id.iviPDFWorkFlow;
            ImageView iviPDFWorkFlow = ViewBindings.findChildViewById(rootView, id);
            if (iviPDFWorkFlow == null) {
                break missingId;
            }

            id = R.id.iviWorkFlow;
            ImageView iviWorkFlow = ViewBindings.findChildViewById(rootView, id);
            if (iviWorkFlow == null) {
                break missingId;
            }

            id = R.id.llaWorkflowCreateSend;
            LinearLayout llaWorkflowCreateSend = ViewBindings.findChildViewById(rootView, id);
            if (llaWorkflowCreateSend == null) {
                break missingId;
            }

            id = R.id.llaWorkflowProminent;
            LinearLayout llaWorkflowProminent = ViewBindings.findChildViewById(rootView, id);
            if (llaWorkflowProminent == null) {
                break missingId;
            }

            id = R.id.tviStateForm;
            TextView tviStateForm = ViewBindings.findChildViewById(rootView, id);
            if (tviStateForm == null) {
                break missingId;
            }

            id = R.id.tviTitleWorkFlow;
            TextView tviTitleWorkFlow = ViewBindings.findChildViewById(rootView, id);
            if (tviTitleWorkFlow == null) {
                break missingId;
            }

            id = R.id.tviWorkFlowDate;
            TextView tviWorkFlowDate = ViewBindings.findChildViewById(rootView, id);
            if (tviWorkFlowDate == null) {
                break missingId;
            }

            id = R.id.tviWorkFlowId;
            TextView tviWorkFlowId = ViewBindings.findChildViewById(rootView, id);
            if (tviWorkFlowId == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Swapping two views of the same
            // type, such as the two ImageViews, would compile but bind the wrong views.
            return new ItemWorkflowFormBinding((CardView) rootView, barrier2, gLineHoriRiskCenter,
                    iviPDFWorkFlow, iviWorkFlow, llaWorkflowCreateSend, llaWorkflowProminent,
                    tviStateForm, tviTitleWorkFlow, tviWorkFlowDate, tviWorkFlowId);
        }
        // getResourceName turns the int into package:type/entry, so a missing tviWorkFlowId reads
        // Missing required view with ID: <package>:id/tviWorkFlowId.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
