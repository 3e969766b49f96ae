/*
 * Declares the Dagger component tree for the app's Hilt injection. SingletonC is the root, with
 * ActivityRetainedC and ServiceC below it, ActivityC and ViewModelC below ActivityRetainedC,
 * FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC. A parent links a
 * child by installing that child's builder module, whose @Binds exposes the child's Builder under
 * Hilt's general builder type. It also implements the matching builder entry point, so Hilt's
 * component managers can fetch that builder. Components implement the injector interfaces of the
 * Android classes they inject.
 */
package pe.zaldeza.app.application;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import pe.zaldeza.app.di.DatabaseModule;
import pe.zaldeza.app.di.NetworkModule;
import pe.zaldeza.app.di.RecordAudioModule;
import pe.zaldeza.app.ui.activity.MainActivity_GeneratedInjector;
import pe.zaldeza.app.ui.activity.dashboard.DashboardFragment_GeneratedInjector;
import pe.zaldeza.app.ui.activity.dashboard.DashboardStateFormFragment_GeneratedInjector;
import pe.zaldeza.app.ui.activity.dashboard.DashboardStateWorkflowFragment_GeneratedInjector;
import pe.zaldeza.app.ui.activity.form.EZFormDynamicActivity_GeneratedInjector;
import pe.zaldeza.app.ui.activity.form.EZFormPageActivity_GeneratedInjector;
import pe.zaldeza.app.ui.activity.form.EZFormSharePageActivity_GeneratedInjector;
import pe.zaldeza.app.ui.activity.general.WebViewZaldeZaActivity_GeneratedInjector;
import pe.zaldeza.app.ui.activity.login.LoginActivity_GeneratedInjector;
import pe.zaldeza.app.ui.activity.notification.NotificationFragment_GeneratedInjector;
import pe.zaldeza.app.ui.activity.profile.ProfileFragment_GeneratedInjector;
import pe.zaldeza.app.ui.activity.upload.FormLoadingActivity_GeneratedInjector;
import pe.zaldeza.app.ui.activity.upload.FormResponseActivity_GeneratedInjector;
import pe.zaldeza.app.ui.splash.activity.SplashActivity_GeneratedInjector;
import pe.zaldeza.app.ui.splash.viewmodel.SplashZaldeZaViewModel_HiltModules;
import pe.zaldeza.app.ui.viewmodel.FormPageZaldeZaViewModel_HiltModules;
import pe.zaldeza.app.ui.viewmodel.HtmlOfflineZaldeZaViewModel_HiltModules;
import pe.zaldeza.app.ui.viewmodel.LoginZaldeZaViewModel_HiltModules;
import pe.zaldeza.app.ui.viewmodel.MyZaldeZaViewModel_HiltModules;
import pe.zaldeza.app.ui.viewmodel.NotificationZaldeZaViewModel_HiltModules;
import pe.zaldeza.app.ui.viewmodel.PlayAudioViewModel_HiltModules;
import pe.zaldeza.app.ui.viewmodel.RecorderViewModel_HiltModules;
import pe.zaldeza.app.ui.viewmodel.StructureZaldeZaViewModel_HiltModules;
import pe.zaldeza.app.ui.viewmodel.UploadZaldeZaViewModel_HiltModules;
import pe.zaldeza.app.ui.viewmodel.WorkFlowZaldeZaViewModel_HiltModules;
import pe.zaldeza.app.util.bottomSheet.FilterBottomSheetFragment_GeneratedInjector;
import pe.zaldeza.app.util.bottomSheet.form.PlayAudioBottomSheetFragment_GeneratedInjector;
import pe.zaldeza.app.util.bottomSheet.form.RecordAudioBottomSheetFragment_GeneratedInjector;
import pe.zaldeza.app.util.bottomSheet.workflow.WorkFlowFilterBottomSheetFragment_GeneratedInjector;
import pe.zaldeza.app.util.notification.MyFirebaseMessagingService_GeneratedInjector;

public final class ZaldeZaApplication_HiltComponents {
    /**
     * Private, so the class serves only as a namespace for its nested component and module types.
     */
    private ZaldeZaApplication_HiltComponents() {
    }

    /**
     * Innermost component, for views tied to a fragment; it installs no modules, so every binding
     * it sees comes from FragmentC and the components above it.
     */
    @Subcomponent
    abstract public static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule, and
         * installing that module in FragmentC is what makes this a child of FragmentC.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Fragment component, a child of ActivityC through FragmentCBuilderModule. The fragments and
     * bottom sheets it can inject are exactly those whose injector interfaces it implements. Its
     * ViewWithFragmentCBuilderModule makes it the parent of ViewWithFragmentC, and the builder
     * entry point it implements lets Hilt's view manager obtain that child's builder from a
     * fragment's component.
     */
    @Subcomponent(
            modules = {
                    ViewWithFragmentCBuilderModule.class,
                    ViewModelFactoryModules.FragmentModule.class
            }
    )
    abstract public static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, DashboardFragment_GeneratedInjector, DashboardStateFormFragment_GeneratedInjector, DashboardStateWorkflowFragment_GeneratedInjector, NotificationFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, FilterBottomSheetFragment_GeneratedInjector, PlayAudioBottomSheetFragment_GeneratedInjector, RecordAudioBottomSheetFragment_GeneratedInjector, WorkFlowFilterBottomSheetFragment_GeneratedInjector {
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * View component under ActivityC, linked by ViewCBuilderModule; it adds no bindings of its own
     * and resolves everything from its ancestors.
     */
    @Subcomponent
    abstract public static class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Owns view model instances and is a child of ActivityRetainedC through
     * ViewModelCBuilderModule. Each BindsModule here pairs with the KeyModule of the same view
     * model installed in ActivityRetainedC, and the same eleven view models appear in both lists.
     * HiltViewModelFactory reads the view model map through the entry point this class implements.
     */
    @Subcomponent(
            modules = {
                    FormPageZaldeZaViewModel_HiltModules.BindsModule.class,
                    HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
                    HtmlOfflineZaldeZaViewModel_HiltModules.BindsModule.class,
                    LoginZaldeZaViewModel_HiltModules.BindsModule.class,
                    MyZaldeZaViewModel_HiltModules.BindsModule.class,
                    NotificationZaldeZaViewModel_HiltModules.BindsModule.class,
                    PlayAudioViewModel_HiltModules.BindsModule.class,
                    RecorderViewModel_HiltModules.BindsModule.class,
                    SplashZaldeZaViewModel_HiltModules.BindsModule.class,
                    StructureZaldeZaViewModel_HiltModules.BindsModule.class,
                    UploadZaldeZaViewModel_HiltModules.BindsModule.class,
                    WorkFlowZaldeZaViewModel_HiltModules.BindsModule.class
            }
    )
    abstract public static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Activity component, a child of ActivityRetainedC. Installing the FragmentC and ViewC builder
     * modules makes it their parent, and the builder entry points it implements let Hilt's
     * fragment and view managers fetch those builders. Its default view model factory entry points
     * supply the factory an injected activity uses.
     */
    @Subcomponent(
            modules = {
                    FragmentCBuilderModule.class,
                    ViewCBuilderModule.class,
                    HiltWrapper_ActivityModule.class,
                    HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
                    ViewModelFactoryModules.ActivityModule.class
            }
    )
    abstract public static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector, EZFormDynamicActivity_GeneratedInjector, EZFormPageActivity_GeneratedInjector, EZFormSharePageActivity_GeneratedInjector, WebViewZaldeZaActivity_GeneratedInjector, LoginActivity_GeneratedInjector, FormLoadingActivity_GeneratedInjector, FormResponseActivity_GeneratedInjector, SplashActivity_GeneratedInjector {
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Outlives activity configuration changes and parents both ActivityC and ViewModelC, so an
     * activity and its view models resolve against the same retained bindings. The KeyModules
     * register which view model classes the Hilt factory handles, each pairing with a BindsModule
     * in ViewModelC. The lifecycle module backs the retained lifecycle entry point this class
     * implements.
     */
    @Subcomponent(
            modules = {
                    ActivityCBuilderModule.class,
                    ViewModelCBuilderModule.class,
                    FormPageZaldeZaViewModel_HiltModules.KeyModule.class,
                    HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
                    HtmlOfflineZaldeZaViewModel_HiltModules.KeyModule.class,
                    LoginZaldeZaViewModel_HiltModules.KeyModule.class,
                    MyZaldeZaViewModel_HiltModules.KeyModule.class,
                    NotificationZaldeZaViewModel_HiltModules.KeyModule.class,
                    PlayAudioViewModel_HiltModules.KeyModule.class,
                    RecorderViewModel_HiltModules.KeyModule.class,
                    SplashZaldeZaViewModel_HiltModules.KeyModule.class,
                    StructureZaldeZaViewModel_HiltModules.KeyModule.class,
                    UploadZaldeZaViewModel_HiltModules.KeyModule.class,
                    WorkFlowZaldeZaViewModel_HiltModules.KeyModule.class
            }
    )
    abstract public static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Service component, a child of SingletonC via ServiceCBuilderModule. Its one injector is for
     * the Firebase messaging service, and with no modules of its own it resolves that service's
     * dependencies from SingletonC.
     */
    @Subcomponent
    abstract public static class ServiceC implements ServiceComponent, GeneratedComponent, MyFirebaseMessagingService_GeneratedInjector {
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    @Component(
            modules = {
                    ApplicationContextModule.class,
                    DatabaseModule.class,
                    ActivityRetainedCBuilderModule.class,
                    ServiceCBuilderModule.class,
                    HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
                    NetworkModule.class,
                    RecordAudioModule.class
            }
    )
    @Singleton
    abstract public static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, ZaldeZaApplication_GeneratedInjector {
    }

    /**
     * Installing a builder module in a component makes the subcomponent named in its subcomponents
     * attribute a child of that component; FragmentC installs this one.
     */
    @Module(
            subcomponents = ViewWithFragmentC.class
    )
    abstract interface ViewWithFragmentCBuilderModule {
        /**
         * Code that asks for the general ViewWithFragmentComponentBuilder receives
         * ViewWithFragmentC's own Builder, with no adapter class.
         */
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Installed by ActivityC, so FragmentC sits under the activity component and can use its
     * bindings.
     */
    @Module(
            subcomponents = FragmentC.class
    )
    abstract interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Installed by ActivityC, placing ViewC beside FragmentC under the same parent.
     */
    @Module(
            subcomponents = ViewC.class
    )
    abstract interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed by ActivityRetainedC rather than ActivityC, so view models hang below the retained
     * component instead of below an activity.
     */
    @Module(
            subcomponents = ViewModelC.class
    )
    abstract interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Installed by ActivityRetainedC; this binding is how that component's entry point hands out
     * ActivityC builders.
     */
    @Module(
            subcomponents = ActivityC.class
    )
    abstract interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Installed by SingletonC, linking the root to the retained component.
     */
    @Module(
            subcomponents = ActivityRetainedC.class
    )
    abstract interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Installed by SingletonC, so services skip the activity branch and resolve directly against
     * the root's bindings.
     */
    @Module(
            subcomponents = ServiceC.class
    )
    abstract interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
