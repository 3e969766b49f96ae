/*
 * Binds the profile fragment layout to typed fields, including a nested binding for the included
 * toolbar. inflate builds the tree from R.layout.fragment_profile and passes its root to bind.
 * bind looks up every required child in a fixed order, stops at the first absent id and throws
 * with that id's resource name. The root is exposed both through getRoot and as claProfile. bind
 * does nothing with the five ProfileItemView fields beyond checking that each exists and casting
 * it.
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
import pe.zaldeza.styles.component.ProfileItemView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout claProfile;

  @NonNull
  public final Guideline gliVLeft;

  @NonNull
  public final Guideline gliVRight;

  /**
   * Holds a nested binding wrapped around the included layout's root, not the raw View found under
   * R.id.include.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextView tviName;

  @NonNull
  public final TextView tviWelcome;

  @NonNull
  public final ProfileItemView vOld;

  @NonNull
  public final ProfileItemView vPrivacyPolicy;

  @NonNull
  public final ProfileItemView vSignOut;

  @NonNull
  public final ProfileItemView vTermsService;

  @NonNull
  public final ProfileItemView vUpdateForms;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout claProfile, @NonNull Guideline gliVLeft,
      @NonNull Guideline gliVRight, @NonNull ToolbarBinding include, @NonNull TextView tviName,
      @NonNull TextView tviWelcome, @NonNull ProfileItemView vOld,
      @NonNull ProfileItemView vPrivacyPolicy, @NonNull ProfileItemView vSignOut,
      @NonNull ProfileItemView vTermsService, @NonNull ProfileItemView vUpdateForms) {
    this.rootView = rootView;
    this.claProfile = claProfile;
    this.gliVLeft = gliVLeft;
    this.gliVRight = gliVRight;
    this.include = include;
    this.tviName = tviName;
    this.tviWelcome = tviWelcome;
    this.vOld = vOld;
    this.vPrivacyPolicy = vPrivacyPolicy;
    this.vSignOut = vSignOut;
    this.vTermsService = vTermsService;
    this.vUpdateForms = vUpdateForms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root keeps no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done manually afterwards.
    // Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The layout root carries the claProfile id, so it is cast rather than searched for, because
      // findChildViewById searches only the views below the root. A root that is not a
      // ConstraintLayout fails here, before any lookup.
      ConstraintLayout claProfile = (ConstraintLayout) rootView;

      id = R.id.gliVLeft;
      Guideline gliVLeft = ViewBindings.findChildViewById(rootView, id);
      if (gliVLeft == null) {
        break missingId;
      }

      id = R.id.gliVRight;
      Guideline gliVRight = ViewBindings.findChildViewById(rootView, id);
      if (gliVRight == null) {
        break missingId;
      }

      id = R.id.include;
      // The include's root is fetched as a plain View, because its concrete type is set by the
      // toolbar layout rather than this one.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wrapping happens as soon as the include is known to exist, before the tviName lookup, so
      // the toolbar's own views are bound from that subtree only.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.tviName;
      TextView tviName = ViewBindings.findChildViewById(rootView, id);
      if (tviName == null) {
        break missingId;
      }

      id = R.id.tviWelcome;
      TextView tviWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tviWelcome == null) {
        break missingId;
      }

      id = R.id.vOld;
      ProfileItemView vOld = ViewBindings.findChildViewById(rootView, id);
      if (vOld == null) {
        break missingId;
      }

      id = R.id.vPrivacyPolicy;
      ProfileItemView vPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.vSignOut;
      ProfileItemView vSignOut = ViewBindings.findChildViewById(rootView, id);
      if (vSignOut == null) {
        break missingId;
      }

      id = R.id.vTermsService;
      ProfileItemView vTermsService = ViewBindings.findChildViewById(rootView, id);
      if (vTermsService == null) {
        break missingId;
      }

      id = R.id.vUpdateForms;
      ProfileItemView vUpdateForms = ViewBindings.findChildViewById(rootView, id);
      if (vUpdateForms == null) {
        break missingId;
      }

      return new FragmentProfileBinding((ConstraintLayout) rootView, claProfile, gliVLeft, gliVRight,
          binding_include, tviName, tviWelcome, vOld, vPrivacyPolicy, vSignOut, vTermsService,
          vUpdateForms);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null. For
    // example, if every earlier view resolved, vSignOut is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
