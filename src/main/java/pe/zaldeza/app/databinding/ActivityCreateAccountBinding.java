/*
 * Binds the create-account screen's layout to typed view fields. inflate builds the tree from
 * R.layout.activity_create_account and hands its root to bind, which looks up each required child
 * by id and passes them all to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. Every field is final and set once, so each binding is a fixed snapshot of
 * one view tree, and the toolbar include is wrapped in its own ToolbarBinding. If a required view
 * is absent, bind throws instead of returning a partly filled binding.
 */
package pe.zaldeza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.zaldeza.app.R;
import pe.zaldeza.app.util.component.SpinnerView;

public final class ActivityCreateAccountBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; claCreateAccount holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butRegister;

  /**
   * Same object as rootView: bind casts the root rather than looking it up, so changing the root's
   * type in the layout breaks both casts.
   */
  @NonNull
  public final ConstraintLayout claCreateAccount;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText eteMail;

  @NonNull
  public final EditText eteName;

  @NonNull
  public final EditText etePassword;

  @NonNull
  public final EditText etePhone;

  /**
   * Guidelines are invisible layout anchors, yet each is still required, so removing one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline gliHorizontal;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Holds the ToolbarBinding built from the included toolbar; the include container view itself is
   * not kept as a field.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout llaCompany;

  @NonNull
  public final LinearLayout llaPlan;

  @NonNull
  public final LinearLayout llaTypePlan;

  /**
   * The three SpinnerView fields are this app's own component; bind only checks that each exists
   * and can be assigned to that type.
   */
  @NonNull
  public final SpinnerView spiCompany;

  @NonNull
  public final SpinnerView spiPlan;

  @NonNull
  public final SpinnerView spiTypePlan;

  @NonNull
  public final ScrollView sviForm;

  @NonNull
  public final TextView tviCheckIn;

  @NonNull
  public final TextView tviCompany;

  @NonNull
  public final TextView tviDescription;

  @NonNull
  public final TextView tviMail;

  @NonNull
  public final TextView tviName;

  @NonNull
  public final TextView tviPassword;

  @NonNull
  public final TextView tviPhone;

  @NonNull
  public final TextView tviPlan;

  @NonNull
  public final TextView tviTypePlan;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor stores them without further checks.
   */
  private ActivityCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button butRegister, @NonNull ConstraintLayout claCreateAccount,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText eteMail,
      @NonNull EditText eteName, @NonNull EditText etePassword, @NonNull EditText etePhone,
      @NonNull Guideline gliHorizontal, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ToolbarBinding include,
      @NonNull LinearLayout llaCompany, @NonNull LinearLayout llaPlan,
      @NonNull LinearLayout llaTypePlan, @NonNull SpinnerView spiCompany,
      @NonNull SpinnerView spiPlan, @NonNull SpinnerView spiTypePlan, @NonNull ScrollView sviForm,
      @NonNull TextView tviCheckIn, @NonNull TextView tviCompany, @NonNull TextView tviDescription,
      @NonNull TextView tviMail, @NonNull TextView tviName, @NonNull TextView tviPassword,
      @NonNull TextView tviPhone, @NonNull TextView tviPlan, @NonNull TextView tviTypePlan) {
    this.rootView = rootView;
    this.butRegister = butRegister;
    this.claCreateAccount = claCreateAccount;
    this.constraintLayout = constraintLayout;
    this.eteMail = eteMail;
    this.eteName = eteName;
    this.etePassword = etePassword;
    this.etePhone = etePhone;
    this.gliHorizontal = gliHorizontal;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.include = include;
    this.llaCompany = llaCompany;
    this.llaPlan = llaPlan;
    this.llaTypePlan = llaTypePlan;
    this.spiCompany = spiCompany;
    this.spiPlan = spiPlan;
    this.spiTypePlan = spiTypePlan;
    this.sviForm = sviForm;
    this.tviCheckIn = tviCheckIn;
    this.tviCompany = tviCompany;
    this.tviDescription = tviDescription;
    this.tviMail = tviMail;
    this.tviName = tviName;
    this.tviPassword = tviPassword;
    this.tviPhone = tviPhone;
    this.tviPlan = tviPlan;
    this.tviTypePlan = tviTypePlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and added afterwards, so bind runs on
   * the same root either way; a non-null parent still supplies layout params. Passing
   * attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in field order and stops at the first absent one, so later ids are never
   * checked and fixing one missing view can reveal the next. The lookup searches below rootView,
   * not rootView itself, which is why the root-level field is cast from it. Each lookup's type is
   * inferred from its variable, so a view with the right id but the wrong class fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labelled block: each break leaves it with id still set to the failed lookup, and the block
    // cannot fall through because it ends in return.
    missingId: {
      id = R.id.butRegister;
      Button butRegister = ViewBindings.findChildViewById(rootView, id);
      if (butRegister == null) {
        break missingId;
      }

      // The root is cast, not found; a root that is not a ConstraintLayout throws
      // ClassCastException here, after butRegister has already been found.
      ConstraintLayout claCreateAccount = (ConstraintLayout) rootView;

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.eteMail;
      EditText eteMail = ViewBindings.findChildViewById(rootView, id);
      if (eteMail == null) {
        break missingId;
      }

      id = R.id.eteName;
      EditText eteName = ViewBindings.findChildViewById(rootView, id);
      if (eteName == null) {
        break missingId;
      }

      id = R.id.etePassword;
      EditText etePassword = ViewBindings.findChildViewById(rootView, id);
      if (etePassword == null) {
        break missingId;
      }

      id = R.id.etePhone;
      EditText etePhone = ViewBindings.findChildViewById(rootView, id);
      if (etePhone == null) {
        break missingId;
      }

      id = R.id.gliHorizontal;
      Guideline gliHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (gliHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because only the included layout's root is needed here; its inner
      // views are checked by ToolbarBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind passes through unchanged; this method's missing-id
      // report covers only the include container.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.llaCompany;
      LinearLayout llaCompany = ViewBindings.findChildViewById(rootView, id);
      if (llaCompany == null) {
        break missingId;
      }

      id = R.id.llaPlan;
      LinearLayout llaPlan = ViewBindings.findChildViewById(rootView, id);
      if (llaPlan == null) {
        break missingId;
      }

      id = R.id.llaTypePlan;
      LinearLayout llaTypePlan = ViewBindings.findChildViewById(rootView, id);
      if (llaTypePlan == null) {
        break missingId;
      }

      id = R.id.spiCompany;
      SpinnerView spiCompany = ViewBindings.findChildViewById(rootView, id);
      if (spiCompany == null) {
        break missingId;
      }

      id = R.id.spiPlan;
      SpinnerView spiPlan = ViewBindings.findChildViewById(rootView, id);
      if (spiPlan == null) {
        break missingId;
      }

      id = R.id.spiTypePlan;
      SpinnerView spiTypePlan = ViewBindings.findChildViewById(rootView, id);
      if (spiTypePlan == null) {
        break missingId;
      }

      id = R.id.sviForm;
      ScrollView sviForm = ViewBindings.findChildViewById(rootView, id);
      if (sviForm == null) {
        break missingId;
      }

      id = R.id.tviCheckIn;
      TextView tviCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tviCheckIn == null) {
        break missingId;
      }

      id = R.id.tviCompany;
      TextView tviCompany = ViewBindings.findChildViewById(rootView, id);
      if (tviCompany == null) {
        break missingId;
      }

      id = R.id.tviDescription;
      TextView tviDescription = ViewBindings.findChildViewById(rootView, id);
      if (tviDescription == null) {
        break missingId;
      }

      id = R.id.tviMail;
      TextView tviMail = ViewBindings.findChildViewById(rootView, id);
      if (tviMail == null) {
        break missingId;
      }

      id = R.id.tviName;
      TextView tviName = ViewBindings.findChildViewById(rootView, id);
      if (tviName == null) {
        break missingId;
      }

      id = R.id.tviPassword;
      TextView tviPassword = ViewBindings.findChildViewById(rootView, id);
      if (tviPassword == null) {
        break missingId;
      }

      id = R.id.tviPhone;
      TextView tviPhone = ViewBindings.findChildViewById(rootView, id);
      if (tviPhone == null) {
        break missingId;
      }

      id = R.id.tviPlan;
      TextView tviPlan = ViewBindings.findChildViewById(rootView, id);
      if (tviPlan == null) {
        break missingId;
      }

      id = R.id.tviTypePlan;
      TextView tviTypePlan = ViewBindings.findChildViewById(rootView, id);
      if (tviTypePlan == null) {
        break missingId;
      }

      // rootView gets a second cast of the same root, so rootView and claCreateAccount end up
      // referring to one view.
      return new ActivityCreateAccountBinding((ConstraintLayout) rootView, butRegister,
          claCreateAccount, constraintLayout, eteMail, eteName, etePassword, etePhone,
          gliHorizontal, guideline3, guideline4, binding_include, llaCompany, llaPlan, llaTypePlan,
          spiCompany, spiPlan, spiTypePlan, sviForm, tviCheckIn, tviCompany, tviDescription,
          tviMail, tviName, tviPassword, tviPhone, tviPlan, tviTypePlan);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form; for example, a missing eteMail gives pe.zaldeza.app:id/eteMail.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, because the search stopped there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
