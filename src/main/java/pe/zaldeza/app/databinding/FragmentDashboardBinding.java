/*
 * Binds the fragment_dashboard layout: a ConstraintLayout root plus eleven children, including the
 * custom TemplateView and SpinnerCompanyView, a TabLayout and a ViewPager. inflate produces the
 * tree and passes it to bind. bind checks each child in turn and builds the instance only when all
 * are present; otherwise it throws with the first missing id. The root is exposed twice, through
 * getRoot and through claDashboardForm, and both hold the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pe.zaldeza.app.R;
import pe.zaldeza.app.util.component.TemplateView;
import pe.zaldeza.styles.component.SpinnerCompanyView;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one root view; changes through
   * either affect the same layout.
   */
  @NonNull
  public final ConstraintLayout claDashboardForm;

  @NonNull
  public final Guideline gliHorizontal;

  @NonNull
  public final Guideline gliVertical;

  @NonNull
  public final ImageView iviFilter;

  @NonNull
  public final ImageView iviSearch;

  @NonNull
  public final LinearLayout llaAction;

  @NonNull
  public final SpinnerCompanyView spiCompany;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tviName;

  /**
   * Declared as a plain View, so a view of any kind with the vSeparator id satisfies the lookup.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final TemplateView vTemplate;

  @NonNull
  public final ViewPager vpaForms;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout claDashboardForm, @NonNull Guideline gliHorizontal,
      @NonNull Guideline gliVertical, @NonNull ImageView iviFilter, @NonNull ImageView iviSearch,
      @NonNull LinearLayout llaAction, @NonNull SpinnerCompanyView spiCompany,
      @NonNull TabLayout tabs, @NonNull TextView tviName, @NonNull View vSeparator,
      @NonNull TemplateView vTemplate, @NonNull ViewPager vpaForms) {
    this.rootView = rootView;
    this.claDashboardForm = claDashboardForm;
    this.gliHorizontal = gliHorizontal;
    this.gliVertical = gliVertical;
    this.iviFilter = iviFilter;
    this.iviSearch = iviSearch;
    this.llaAction = llaAction;
    this.spiCompany = spiCompany;
    this.tabs = tabs;
    this.tviName = tviName;
    this.vSeparator = vSeparator;
    this.vTemplate = vTemplate;
    this.vpaForms = vpaForms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false here, the returned view is the layout root. If the caller asked to attach,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root of another type fails with a
      // ClassCastException even when every child is missing. The cast at the constructor call then
      // succeeds for the same object.
      ConstraintLayout claDashboardForm = (ConstraintLayout) rootView;

      id = R.id.gliHorizontal;
      // id is reassigned before each search so that, if this or a later search breaks out, the
      // error path reports the right view. For example, if tabs is missing, seven ids are assigned
      // from gliHorizontal through tabs, id ends as R.id.tabs, and tviName, vSeparator, vTemplate
      // and vpaForms are never searched.
      Guideline gliHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (gliHorizontal == null) {
        break missingId;
      }

      id = R.id.gliVertical;
      Guideline gliVertical = ViewBindings.findChildViewById(rootView, id);
      if (gliVertical == null) {
        break missingId;
      }

      id = R.id.iviFilter;
      ImageView iviFilter = ViewBindings.findChildViewById(rootView, id);
      if (iviFilter == null) {
        break missingId;
      }

      id = R.id.iviSearch;
      ImageView iviSearch = ViewBindings.findChildViewById(rootView, id);
      if (iviSearch == null) {
        break missingId;
      }

      id = R.id.llaAction;
      LinearLayout llaAction = ViewBindings.findChildViewById(rootView, id);
      if (llaAction == null) {
        break missingId;
      }

      id = R.id.spiCompany;
      SpinnerCompanyView spiCompany = ViewBindings.findChildViewById(rootView, id);
      if (spiCompany == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.vTemplate;
      // The custom TemplateView is checked the same way as the platform widgets: only a non-null
      // result matters.
      TemplateView vTemplate = ViewBindings.findChildViewById(rootView, id);
      if (vTemplate == null) {
        break missingId;
      }

      id = R.id.vpaForms;
      ViewPager vpaForms = ViewBindings.findChildViewById(rootView, id);
      if (vpaForms == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((ConstraintLayout) rootView, claDashboardForm,
          gliHorizontal, gliVertical, iviFilter, iviSearch, llaAction, spiCompany, tabs, tviName,
          vSeparator, vTemplate, vpaForms);
    }
    // Reached only by breaking out of the labeled block; a successful run returns from inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
