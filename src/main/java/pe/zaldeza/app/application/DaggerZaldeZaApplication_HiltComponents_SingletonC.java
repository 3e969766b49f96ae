/*
 * Builds the app's object graph for Hilt. A root component holds the application context module
 * and lazily creates one database and one AppPreferencesHilt object. Nested component classes for
 * retained activity state, activities, fragments, views, services and ViewModels each keep
 * references to their parents and reach back into the root for the shared objects. Control moves
 * downward through builders: the root hands out retained-component and service builders, a
 * retained component hands out activity builders, and an activity hands out fragment, view and
 * ViewModel builders, each refusing to build until its Android object is set. Small
 * SwitchingProvider classes map integer ids to constructors, so each id assigned in an initialize
 * method must match a case in that provider's get().
 */
package pe.zaldeza.app.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pe.zaldeza.app.data.remote.MyEzFormRemoteDataSource;
import pe.zaldeza.app.data.remote.UploadEzFormRemoteDataSource;
import pe.zaldeza.app.data.remote.WorkFlowRemoteDataSource;
import pe.zaldeza.app.data.remote.login.LoginRemoteDataSourceImpl;
import pe.zaldeza.app.data.remote.notification.NotificationRemoteDataSourceImpl;
import pe.zaldeza.app.data.repository.FormPageEzFormRepository;
import pe.zaldeza.app.data.repository.HtmlOfflineEzFormRepository;
import pe.zaldeza.app.data.repository.LoginEzFormRepository;
import pe.zaldeza.app.data.repository.MyEzFormRepository;
import pe.zaldeza.app.data.repository.NotificationEzFormRepository;
import pe.zaldeza.app.data.repository.PlayAudioRepository;
import pe.zaldeza.app.data.repository.RecordRepository;
import pe.zaldeza.app.data.repository.StructureEzFormRepository;
import pe.zaldeza.app.data.repository.UploadEzFormRepository;
import pe.zaldeza.app.data.repository.WorkFlowEzFormRepository;
import pe.zaldeza.app.database.ZaldeZaDatabase;
import pe.zaldeza.app.database.dao.MyFormDao;
import pe.zaldeza.app.database.dao.StructureDao;
import pe.zaldeza.app.database.dao.UserDao;
import pe.zaldeza.app.di.DatabaseModule;
import pe.zaldeza.app.di.DatabaseModule_ProvideAppDatabaseFactory;
import pe.zaldeza.app.di.DatabaseModule_ProvideMyFormDaoFactory;
import pe.zaldeza.app.di.DatabaseModule_ProvideStructureDaoFactory;
import pe.zaldeza.app.di.DatabaseModule_ProvideUserDaoFactory;
import pe.zaldeza.app.di.NetworkModule;
import pe.zaldeza.app.di.NetworkModule_ProvideHTTPLoggingInterceptorFactory;
import pe.zaldeza.app.di.NetworkModule_ProvideOkHttpClientFactory;
import pe.zaldeza.app.di.NetworkModule_ProvideRetrofitFactory;
import pe.zaldeza.app.di.RecordAudioModule;
import pe.zaldeza.app.di.RecordAudioModule_ProvideRecorderRepositoryFactory;
import pe.zaldeza.app.ui.activity.MainActivity;
import pe.zaldeza.app.ui.activity.MainActivity_MembersInjector;
import pe.zaldeza.app.ui.activity.dashboard.DashboardFragment;
import pe.zaldeza.app.ui.activity.dashboard.DashboardStateFormFragment;
import pe.zaldeza.app.ui.activity.dashboard.DashboardStateFormFragment_MembersInjector;
import pe.zaldeza.app.ui.activity.dashboard.DashboardStateWorkflowFragment;
import pe.zaldeza.app.ui.activity.dashboard.DashboardStateWorkflowFragment_MembersInjector;
import pe.zaldeza.app.ui.activity.form.EZFormDynamicActivity;
import pe.zaldeza.app.ui.activity.form.EZFormDynamicActivity_MembersInjector;
import pe.zaldeza.app.ui.activity.form.EZFormPageActivity;
import pe.zaldeza.app.ui.activity.form.EZFormPageActivity_MembersInjector;
import pe.zaldeza.app.ui.activity.form.EZFormSharePageActivity;
import pe.zaldeza.app.ui.activity.form.EZFormSharePageActivity_MembersInjector;
import pe.zaldeza.app.ui.activity.general.WebViewZaldeZaActivity;
import pe.zaldeza.app.ui.activity.login.LoginActivity;
import pe.zaldeza.app.ui.activity.login.LoginActivity_MembersInjector;
import pe.zaldeza.app.ui.activity.notification.NotificationFragment;
import pe.zaldeza.app.ui.activity.profile.ProfileFragment;
import pe.zaldeza.app.ui.activity.profile.ProfileFragment_MembersInjector;
import pe.zaldeza.app.ui.activity.upload.FormLoadingActivity;
import pe.zaldeza.app.ui.activity.upload.FormLoadingActivity_MembersInjector;
import pe.zaldeza.app.ui.activity.upload.FormResponseActivity;
import pe.zaldeza.app.ui.splash.activity.SplashActivity;
import pe.zaldeza.app.ui.splash.activity.SplashActivity_MembersInjector;
import pe.zaldeza.app.ui.splash.viewmodel.SplashZaldeZaViewModel;
import pe.zaldeza.app.ui.splash.viewmodel.SplashZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory;
import pe.zaldeza.app.ui.viewmodel.FormPageZaldeZaViewModel;
import pe.zaldeza.app.ui.viewmodel.FormPageZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory;
import pe.zaldeza.app.ui.viewmodel.HtmlOfflineZaldeZaViewModel;
import pe.zaldeza.app.ui.viewmodel.HtmlOfflineZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory;
import pe.zaldeza.app.ui.viewmodel.LoginZaldeZaViewModel;
import pe.zaldeza.app.ui.viewmodel.LoginZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory;
import pe.zaldeza.app.ui.viewmodel.MyZaldeZaViewModel;
import pe.zaldeza.app.ui.viewmodel.MyZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory;
import pe.zaldeza.app.ui.viewmodel.NotificationZaldeZaViewModel;
import pe.zaldeza.app.ui.viewmodel.NotificationZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory;
import pe.zaldeza.app.ui.viewmodel.PlayAudioViewModel;
import pe.zaldeza.app.ui.viewmodel.PlayAudioViewModel_HiltModules_KeyModule_ProvideFactory;
import pe.zaldeza.app.ui.viewmodel.RecorderViewModel;
import pe.zaldeza.app.ui.viewmodel.RecorderViewModel_HiltModules_KeyModule_ProvideFactory;
import pe.zaldeza.app.ui.viewmodel.StructureZaldeZaViewModel;
import pe.zaldeza.app.ui.viewmodel.StructureZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory;
import pe.zaldeza.app.ui.viewmodel.UploadZaldeZaViewModel;
import pe.zaldeza.app.ui.viewmodel.UploadZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory;
import pe.zaldeza.app.ui.viewmodel.WorkFlowZaldeZaViewModel;
import pe.zaldeza.app.ui.viewmodel.WorkFlowZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory;
import pe.zaldeza.app.util.AppPreferencesHilt;
import pe.zaldeza.app.util.bottomSheet.FilterBottomSheetFragment;
import pe.zaldeza.app.util.bottomSheet.FilterBottomSheetFragment_MembersInjector;
import pe.zaldeza.app.util.bottomSheet.form.PlayAudioBottomSheetFragment;
import pe.zaldeza.app.util.bottomSheet.form.RecordAudioBottomSheetFragment;
import pe.zaldeza.app.util.bottomSheet.workflow.WorkFlowFilterBottomSheetFragment;
import pe.zaldeza.app.util.bottomSheet.workflow.WorkFlowFilterBottomSheetFragment_MembersInjector;
import pe.zaldeza.app.util.notification.MyFirebaseMessagingService;
import pe.zaldeza.app.util.notification.MyFirebaseMessagingService_MembersInjector;

import retrofit2.Retrofit;

/**
 * Root of the component tree, one per Builder.build() call. Every nested component keeps a
 * reference to this object, through which it reaches the two cached bindings and the uncached DAO,
 * network and recorder factory methods declared below.
 */
public final class DaggerZaldeZaApplication_HiltComponents_SingletonC extends ZaldeZaApplication_HiltComponents.SingletonC {

    /**
     * Source of the application Context and Application object. It is read by the
     * SwitchingProvider cases, by recordRepository() and by the activity's ViewModel factory, so
     * it must be assigned before any provider's get() runs.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Assigned by its field initializer, which runs before the constructor body. That is why
     * initialize() can already pass it to SwitchingProvider, and why child builders can receive it
     * as their shared root reference.
     */
    private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC = this;

    /**
     * Wrapped in DoubleCheck, so the database is built on the first get() and the same object is
     * returned by every later call on this root. All three DAO methods and the login repository go
     * through it.
     */
    private Provider<ZaldeZaDatabase> provideAppDatabaseProvider;

    /**
     * Also wrapped in DoubleCheck. Every activity, every fragment and the messaging service that
     * this root injects receive the same AppPreferencesHilt object, created on the first
     * injection.
     */
    private Provider<AppPreferencesHilt> appPreferencesHiltProvider;

    /**
     * Private, so the only way in is Builder.build(), which has already checked that the context
     * module was supplied.
     */
    private DaggerZaldeZaApplication_HiltComponents_SingletonC(
            ApplicationContextModule applicationContextModuleParam) {
        this.applicationContextModule = applicationContextModuleParam;
        // The module field is assigned first so that the lazy providers created here find it set
        // when they are eventually called.
        initialize(applicationContextModuleParam);
    }

    /**
     * Entry point for creating the root. applicationContextModule(...) must be called before
     * build(); the other setters are optional.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * DAOs are not cached by this class. Each call asks the database module's factory again,
     * passing the one shared database, so whether two calls return the same DAO object depends on
     * that module. The database itself is built here on the first DAO request if nothing has
     * requested it yet.
     */
    private StructureDao structureDao() {
        return DatabaseModule_ProvideStructureDaoFactory.provideStructureDao(provideAppDatabaseProvider.get());
    }

    private MyFormDao myFormDao() {
        return DatabaseModule_ProvideMyFormDaoFactory.provideMyFormDao(provideAppDatabaseProvider.get());
    }

    /**
     * Only LoginEzFormRepository receives this DAO.
     */
    private UserDao userDao() {
        return DatabaseModule_ProvideUserDaoFactory.provideUserDao(provideAppDatabaseProvider.get());
    }

    /**
     * Nothing is cached here. Each call runs the logging-interceptor factory and passes its result
     * to the client factory, and every retrofit() call below passes through this method again.
     */
    private OkHttpClient okHttpClient() {
        return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(NetworkModule_ProvideHTTPLoggingInterceptorFactory.provideHTTPLoggingInterceptor());
    }

    /**
     * Called once per remote data source. A LoginEzFormRepository, which needs two data sources,
     * therefore triggers two calls here and two passes through okHttpClient().
     */
    private Retrofit retrofit() {
        return NetworkModule_ProvideRetrofitFactory.provideRetrofit(okHttpClient());
    }

    /**
     * Uncached. Each RecorderViewModel receives the result of a fresh call, built from the
     * application Context rather than from any activity.
     */
    private RecordRepository recordRepository() {
        return RecordAudioModule_ProvideRecorderRepositoryFactory.provideRecorderRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Provider ids must match the cases in SwitchingProvider.get(): id 1 builds the database and
     * id 0 the preferences. Nothing is built yet, because DoubleCheck defers construction to the
     * first get(). For the same reason the order of these two lines does not matter.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
        this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ZaldeZaDatabase>(singletonC, 1));
        this.appPreferencesHiltProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferencesHilt>(singletonC, 0));
    }

    /**
     * Does nothing, because no members are injected into the application object.
     */
    @Override
    public void injectZaldeZaApplication(ZaldeZaApplication zaldeZaApplication) {
    }

    /**
     * No module contributes to this set, so it is empty and Hilt leaves the fragment getContext
     * fix at its default behavior.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder tied to this root. Every retained component built from
        // it shares the root's database and preferences.
        return new ActivityRetainedCBuilder(singletonC);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new builder. The service component it produces injects only
        // MyFirebaseMessagingService.
        return new ServiceCBuilder(singletonC);
    }

    /**
     * Collects modules before the root is built, but only applicationContextModule is kept. The
     * deprecated setters validate and discard their arguments.
     */
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // A null module is rejected here by checkNotNull, not later at build().
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * The argument is null-checked and then dropped, never stored. Passing a DatabaseModule
         * instance therefore does not change how the database is provided. The same holds for the
         * FragmentGetContextFix, network and record-audio setters below.
         */
        @Deprecated
        public Builder databaseModule(DatabaseModule databaseModule) {
            Preconditions.checkNotNull(databaseModule);
            return this;
        }

        @Deprecated
        public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
                HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
            Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
            return this;
        }

        @Deprecated
        public Builder networkModule(NetworkModule networkModule) {
            Preconditions.checkNotNull(networkModule);
            return this;
        }

        @Deprecated
        public Builder recordAudioModule(RecordAudioModule recordAudioModule) {
            Preconditions.checkNotNull(recordAudioModule);
            return this;
        }

        /**
         * Throws IllegalStateException if applicationContextModule was never set. Otherwise it
         * creates a new root, so calling build() twice yields two roots whose cached database and
         * preferences are independent.
         */
        public ZaldeZaApplication_HiltComponents.SingletonC build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new DaggerZaldeZaApplication_HiltComponents_SingletonC(applicationContextModule);
        }
    }

    /**
     * One class serves both root bindings by switching on id rather than having one provider class
     * per binding. It holds the root so that it can read the context module only when get() runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private final int id;

        SwitchingProvider(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC, int id) {
            this.singletonC = singletonC;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Each call constructs a new object. Caching comes only from the DoubleCheck wrappers
            // set up in initialize(), so calling this provider directly would bypass it.
            switch (id) {
                case 0:
                // AppPreferencesHilt 
                return (T) new AppPreferencesHilt(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

                case 1:
                // ZaldeZaDatabase 
                return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

                // An id with no case, for example 2 here, throws an AssertionError carrying that
                // id, which points to a mismatch with initialize().
                default:
                throw new AssertionError(id);
            }
        }
    }

    /**
     * Holds nothing but the root reference, because a retained component needs no Android object
     * to be built.
     */
    private static final class ActivityRetainedCBuilder implements ZaldeZaApplication_HiltComponents.ActivityRetainedC.Builder {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private ActivityRetainedCBuilder(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ZaldeZaApplication_HiltComponents.ActivityRetainedC build() {
            // Each build() creates a separate retained component with its own lifecycle object.
            return new ActivityRetainedCImpl(singletonC);
        }
    }

    /**
     * Builds an activity component under one specific retained component, so activities built from
     * the same retained component share its lifecycle object.
     */
    private static final class ActivityCBuilder implements ZaldeZaApplication_HiltComponents.ActivityC.Builder {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Stays null until activity() is called, and build() refuses to proceed while it is null.
         */
        private Activity activity;

        private ActivityCBuilder(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ZaldeZaApplication_HiltComponents.ActivityC build() {
            // Throws IllegalStateException if activity() was not called first. The activity is
            // passed on, but ActivityCImpl keeps no field for it.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
        }
    }

    /**
     * Same shape as the activity builder, but its only parent is the root, because services sit
     * directly under the application.
     */
    private static final class ServiceCBuilder implements ZaldeZaApplication_HiltComponents.ServiceC.Builder {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private Service service;

        private ServiceCBuilder(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ZaldeZaApplication_HiltComponents.ServiceC build() {
            // Throws IllegalStateException if service() was not called before build().
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonC, service);
        }
    }

    /**
     * Sits between the root and the activity components. Its lifecycle object is shared by every
     * activity component built through activityComponentBuilder().
     */
    private static final class ActivityRetainedCImpl extends ZaldeZaApplication_HiltComponents.ActivityRetainedC {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        /**
         * Set before the constructor body runs, so initialize() can already hand it to the
         * provider.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        private Provider<Object> lifecycleProvider;

        private ActivityRetainedCImpl(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC) {
            this.singletonC = singletonC;
            initialize();

        }

        private void initialize() {
            // DoubleCheck makes the lifecycle a single object for this retained component. Without
            // it, each getActivityRetainedLifecycle() call would create a new, unrelated
            // lifecycle.
            this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity builder receives this retained component, which links the activity
            // component to this lifecycle.
            return new ActivityCBuilder(singletonC, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The provider is typed as Object, so the cast restores the real type. Case 0 below is
            // the only thing this provider returns, so the cast always matches.
            return ((ActivityRetainedLifecycle) lifecycleProvider.get());
        }

        /**
         * Same id-switch pattern as the root provider, with a single id.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            SwitchingProvider(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC,
                    ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonC = singletonC;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Only id 0 exists. Any other id throws AssertionError.
                switch (id) {
                    case 0:
                    // ActivityRetainedLifecycle 
                    return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

                    default:
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Service-level component. It keeps only the root reference, and its one injection reads from
     * the root's cached preferences.
     */
    private static final class ServiceCImpl extends ZaldeZaApplication_HiltComponents.ServiceC {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private final ServiceCImpl serviceCImpl = this;

        private ServiceCImpl(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC,
                Service serviceParam) {
            this.singletonC = singletonC;

        }

        @Override
        public void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService) {
            // Delegates to a helper that returns the instance; every public inject method in this
            // file with a body follows this pattern.
            injectMyFirebaseMessagingService2(myFirebaseMessagingService);
        }

        private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
                MyFirebaseMessagingService instance) {
            // The service gets the same AppPreferencesHilt object as the activities and fragments,
            // because the root's provider caches it.
            MyFirebaseMessagingService_MembersInjector.injectPreferences(instance, singletonC.appPreferencesHiltProvider.get());
            return instance;
        }
    }

    /**
     * Holds only its parent chain. No binding or injection method is declared here, so building it
     * provides nothing beyond those references.
     */
    private static final class ViewWithFragmentCImpl extends ZaldeZaApplication_HiltComponents.ViewWithFragmentC {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private ViewWithFragmentCImpl(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;


        }
    }

    /**
     * Fragment component. It injects preferences into fragments that declare them and leaves the
     * other fragment inject methods empty.
     */
    private static final class FragmentCImpl extends ZaldeZaApplication_HiltComponents.FragmentC {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                Fragment fragmentParam) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments reuse their activity's factory, so ViewModels requested from a fragment
            // are created from the same key set and the same kind of ViewModel builder as the
            // activity's.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes the full parent chain, so the view component can reach this fragment, its
            // activity, the retained component and the root.
            return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        /**
         * Empty because DashboardFragment receives no injected members. NotificationFragment and
         * the two audio bottom sheets below are handled the same way.
         */
        @Override
        public void injectDashboardFragment(DashboardFragment dashboardFragment) {
        }

        @Override
        public void injectDashboardStateFormFragment(DashboardStateFormFragment dashboardStateFormFragment) {
            injectDashboardStateFormFragment2(dashboardStateFormFragment);
        }

        @Override
        public void injectDashboardStateWorkflowFragment(
                DashboardStateWorkflowFragment dashboardStateWorkflowFragment) {
            injectDashboardStateWorkflowFragment2(dashboardStateWorkflowFragment);
        }

        @Override
        public void injectNotificationFragment(NotificationFragment notificationFragment) {
        }

        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
            injectProfileFragment2(profileFragment);
        }

        @Override
        public void injectFilterBottomSheetFragment(FilterBottomSheetFragment filterBottomSheetFragment) {
            injectFilterBottomSheetFragment2(filterBottomSheetFragment);
        }

        @Override
        public void injectPlayAudioBottomSheetFragment(PlayAudioBottomSheetFragment playAudioBottomSheetFragment) {
        }

        @Override
        public void injectRecordAudioBottomSheetFragment(RecordAudioBottomSheetFragment recordAudioBottomSheetFragment) {
        }

        @Override
        public void injectWorkFlowFilterBottomSheetFragment(
                WorkFlowFilterBottomSheetFragment workFlowFilterBottomSheetFragment) {
            injectWorkFlowFilterBottomSheetFragment2(workFlowFilterBottomSheetFragment);
        }

        /**
         * Returns the instance to allow chaining, although the public inject methods ignore the
         * returned value. The preferences come from the root's single cached object.
         */
        private DashboardStateFormFragment injectDashboardStateFormFragment2(
                DashboardStateFormFragment instance) {
            DashboardStateFormFragment_MembersInjector.injectPreferences(instance, singletonC.appPreferencesHiltProvider.get());
            return instance;
        }

        private DashboardStateWorkflowFragment injectDashboardStateWorkflowFragment2(
                DashboardStateWorkflowFragment instance) {
            DashboardStateWorkflowFragment_MembersInjector.injectPreferences(instance, singletonC.appPreferencesHiltProvider.get());
            return instance;
        }

        private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
            ProfileFragment_MembersInjector.injectPreferences(instance, singletonC.appPreferencesHiltProvider.get());
            return instance;
        }

        private FilterBottomSheetFragment injectFilterBottomSheetFragment2(
                FilterBottomSheetFragment instance) {
            FilterBottomSheetFragment_MembersInjector.injectPreferences(instance, singletonC.appPreferencesHiltProvider.get());
            return instance;
        }

        private WorkFlowFilterBottomSheetFragment injectWorkFlowFilterBottomSheetFragment2(
                WorkFlowFilterBottomSheetFragment instance) {
            WorkFlowFilterBottomSheetFragment_MembersInjector.injectPreferences(instance, singletonC.appPreferencesHiltProvider.get());
            return instance;
        }
    }

    /**
     * Builder for views attached directly to an activity, as opposed to ViewWithFragmentCBuilder,
     * which also carries a fragment.
     */
    private static final class ViewCBuilder implements ZaldeZaApplication_HiltComponents.ViewC.Builder {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ZaldeZaApplication_HiltComponents.ViewC build() {
            // Throws IllegalStateException if view() was not called before build().
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Like the fragment-bound view component, this class only stores its parents and declares no
     * bindings.
     */
    private static final class ViewCImpl extends ZaldeZaApplication_HiltComponents.ViewC {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final ViewCImpl viewCImpl = this;

        private ViewCImpl(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                View viewParam) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }
    }

    /**
     * Hands out fragment components tied to one activity component, which is what lets
     * FragmentCImpl delegate ViewModel factory work to that activity.
     */
    private static final class FragmentCBuilder implements ZaldeZaApplication_HiltComponents.FragmentC.Builder {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public ZaldeZaApplication_HiltComponents.FragmentC build() {
            // Throws IllegalStateException if fragment() was not called first. The fragment itself
            // is not stored by FragmentCImpl.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Created by ViewModelCBuilder with a SavedStateHandle. Its providers and repository methods
     * are uncached, so every ViewModel and repository it produces is new, while DAOs, Retrofit and
     * the database are obtained from the root.
     */
    private static final class ViewModelCImpl extends ZaldeZaApplication_HiltComponents.ViewModelC {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl = this;

        /**
         * These are plain SwitchingProvider objects with no DoubleCheck, so each get() constructs
         * a new ViewModel. Keeping one instance alive is left to the ViewModelStore that requested
         * it.
         */
        private Provider<FormPageZaldeZaViewModel> formPageZaldeZaViewModelProvider;

        private Provider<HtmlOfflineZaldeZaViewModel> htmlOfflineZaldeZaViewModelProvider;

        private Provider<LoginZaldeZaViewModel> loginZaldeZaViewModelProvider;

        private Provider<MyZaldeZaViewModel> myZaldeZaViewModelProvider;

        private Provider<NotificationZaldeZaViewModel> notificationZaldeZaViewModelProvider;

        private Provider<PlayAudioViewModel> playAudioViewModelProvider;

        private Provider<RecorderViewModel> recorderViewModelProvider;

        private Provider<SplashZaldeZaViewModel> splashZaldeZaViewModelProvider;

        private Provider<StructureZaldeZaViewModel> structureZaldeZaViewModelProvider;

        private Provider<UploadZaldeZaViewModel> uploadZaldeZaViewModelProvider;

        private Provider<WorkFlowZaldeZaViewModel> workFlowZaldeZaViewModelProvider;

        private ViewModelCImpl(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC,
                ActivityRetainedCImpl activityRetainedCImpl,
                SavedStateHandle savedStateHandleParam) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;

            // The SavedStateHandle is passed to initialize(), but none of the ViewModel cases in
            // get() receives it.
            initialize(savedStateHandleParam);

        }

        /**
         * Returns a new repository on every call, holding the structure DAO and the form DAO in
         * that order, both obtained from the shared database.
         */
        private FormPageEzFormRepository formPageEzFormRepository() {
            return new FormPageEzFormRepository(singletonC.structureDao(), singletonC.myFormDao());
        }

        /**
         * Same two DAOs in the same order as the form-page repository, but a separate repository
         * object.
         */
        private HtmlOfflineEzFormRepository htmlOfflineEzFormRepository() {
            return new HtmlOfflineEzFormRepository(singletonC.structureDao(), singletonC.myFormDao());
        }

        /**
         * Each data source gets its own retrofit() call, so the login and notification sources do
         * not receive a shared Retrofit object from this class.
         */
        private LoginRemoteDataSourceImpl loginRemoteDataSourceImpl() {
            return new LoginRemoteDataSourceImpl(singletonC.retrofit());
        }

        private NotificationRemoteDataSourceImpl notificationRemoteDataSourceImpl() {
            return new NotificationRemoteDataSourceImpl(singletonC.retrofit());
        }

        private LoginEzFormRepository loginEzFormRepository() {
            // Takes six dependencies: two remote sources, three DAOs and the database itself from
            // the cached provider. It is the only repository here that receives the database
            // directly. A new one is built for each LoginZaldeZaViewModel, SplashZaldeZaViewModel
            // and UploadZaldeZaViewModel.
            return new LoginEzFormRepository(loginRemoteDataSourceImpl(), notificationRemoteDataSourceImpl(), singletonC.myFormDao(), singletonC.userDao(), singletonC.structureDao(), singletonC.provideAppDatabaseProvider.get());
        }

        private MyEzFormRemoteDataSource myEzFormRemoteDataSource() {
            return new MyEzFormRemoteDataSource(singletonC.retrofit());
        }

        private MyEzFormRepository myEzFormRepository() {
            // The parameter order here is form DAO, then structure DAO, then remote source, which
            // is the reverse DAO order from the form-page repository.
            return new MyEzFormRepository(singletonC.myFormDao(), singletonC.structureDao(), myEzFormRemoteDataSource());
        }

        private NotificationEzFormRepository notificationEzFormRepository() {
            // Uses a notification data source separate from the one built inside any login
            // repository.
            return new NotificationEzFormRepository(notificationRemoteDataSourceImpl());
        }

        private StructureEzFormRepository structureEzFormRepository() {
            // A new repository per call, with the same DAO order as the form-page and offline
            // repositories.
            return new StructureEzFormRepository(singletonC.structureDao(), singletonC.myFormDao());
        }

        private UploadEzFormRemoteDataSource uploadEzFormRemoteDataSource() {
            return new UploadEzFormRemoteDataSource(singletonC.retrofit());
        }

        private UploadEzFormRepository uploadEzFormRepository() {
            // Pairs the upload data source with the form DAO only; the structure DAO is not passed
            // here.
            return new UploadEzFormRepository(uploadEzFormRemoteDataSource(), singletonC.myFormDao());
        }

        private WorkFlowRemoteDataSource workFlowRemoteDataSource() {
            return new WorkFlowRemoteDataSource(singletonC.retrofit());
        }

        private WorkFlowEzFormRepository workFlowEzFormRepository() {
            // Pairs the workflow data source with the structure DAO only, the reverse of the
            // upload repository's DAO choice.
            return new WorkFlowEzFormRepository(workFlowRemoteDataSource(), singletonC.structureDao());
        }

        /**
         * Ids 0 to 10 follow the alphabetical order of the ViewModel simple names and must match
         * the cases in SwitchingProvider.get(). A mismatch would make a key in
         * getHiltViewModelMap() hand out a ViewModel of the wrong class.
         */
        private void initialize(final SavedStateHandle savedStateHandleParam) {
            this.formPageZaldeZaViewModelProvider = new SwitchingProvider<FormPageZaldeZaViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
            this.htmlOfflineZaldeZaViewModelProvider = new SwitchingProvider<HtmlOfflineZaldeZaViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
            this.loginZaldeZaViewModelProvider = new SwitchingProvider<LoginZaldeZaViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
            this.myZaldeZaViewModelProvider = new SwitchingProvider<MyZaldeZaViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
            this.notificationZaldeZaViewModelProvider = new SwitchingProvider<NotificationZaldeZaViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
            this.playAudioViewModelProvider = new SwitchingProvider<PlayAudioViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
            this.recorderViewModelProvider = new SwitchingProvider<RecorderViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
            this.splashZaldeZaViewModelProvider = new SwitchingProvider<SplashZaldeZaViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
            this.structureZaldeZaViewModelProvider = new SwitchingProvider<StructureZaldeZaViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
            this.uploadZaldeZaViewModelProvider = new SwitchingProvider<UploadZaldeZaViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
            this.workFlowZaldeZaViewModelProvider = new SwitchingProvider<WorkFlowZaldeZaViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
        }

        @Override
        public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // Keys are fully qualified class names and must equal, one for one, the strings
            // getViewModelKeys() returns. A ViewModel whose key is missing here cannot be created
            // through this map. SplashZaldeZaViewModel is the only entry from a different package,
            // so its key differs in package as well as class name. The raw Provider casts exist
            // only to fit each typed provider into Provider<ViewModel>. The size hint 11 matches
            // the eleven entries.
            return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(11).put("pe.zaldeza.app.ui.viewmodel.FormPageZaldeZaViewModel", ((Provider) formPageZaldeZaViewModelProvider)).put("pe.zaldeza.app.ui.viewmodel.HtmlOfflineZaldeZaViewModel", ((Provider) htmlOfflineZaldeZaViewModelProvider)).put("pe.zaldeza.app.ui.viewmodel.LoginZaldeZaViewModel", ((Provider) loginZaldeZaViewModelProvider)).put("pe.zaldeza.app.ui.viewmodel.MyZaldeZaViewModel", ((Provider) myZaldeZaViewModelProvider)).put("pe.zaldeza.app.ui.viewmodel.NotificationZaldeZaViewModel", ((Provider) notificationZaldeZaViewModelProvider)).put("pe.zaldeza.app.ui.viewmodel.PlayAudioViewModel", ((Provider) playAudioViewModelProvider)).put("pe.zaldeza.app.ui.viewmodel.RecorderViewModel", ((Provider) recorderViewModelProvider)).put("pe.zaldeza.app.ui.splash.viewmodel.SplashZaldeZaViewModel", ((Provider) splashZaldeZaViewModelProvider)).put("pe.zaldeza.app.ui.viewmodel.StructureZaldeZaViewModel", ((Provider) structureZaldeZaViewModelProvider)).put("pe.zaldeza.app.ui.viewmodel.UploadZaldeZaViewModel", ((Provider) uploadZaldeZaViewModelProvider)).put("pe.zaldeza.app.ui.viewmodel.WorkFlowZaldeZaViewModel", ((Provider) workFlowZaldeZaViewModelProvider)).build();
        }

        /**
         * Holds the ViewModel component so that each case can call its repository methods, and the
         * root for the recorder repository.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            private final int id;

            SwitchingProvider(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC,
                    ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
                    int id) {
                this.singletonC = singletonC;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Every case calls new, so two get() calls with the same id yield two ViewModels
                // with separate repositories.
                switch (id) {
                    case 0:
                    // FormPageZaldeZaViewModel 
                    return (T) new FormPageZaldeZaViewModel(viewModelCImpl.formPageEzFormRepository());

                    case 1:
                    // HtmlOfflineZaldeZaViewModel 
                    return (T) new HtmlOfflineZaldeZaViewModel(viewModelCImpl.htmlOfflineEzFormRepository());

                    case 2:
                    // LoginZaldeZaViewModel 
                    return (T) new LoginZaldeZaViewModel(viewModelCImpl.loginEzFormRepository());

                    case 3:
                    // MyZaldeZaViewModel 
                    return (T) new MyZaldeZaViewModel(viewModelCImpl.myEzFormRepository());

                    case 4:
                    // NotificationZaldeZaViewModel 
                    return (T) new NotificationZaldeZaViewModel(viewModelCImpl.notificationEzFormRepository());

                    // PlayAudioRepository is built directly with no arguments, so this graph gives
                    // it neither the database nor the network.
                    case 5:
                    // PlayAudioViewModel 
                    return (T) new PlayAudioViewModel(new PlayAudioRepository());

                    // The recorder repository comes from the root's uncached method and is built
                    // with the application Context.
                    case 6:
                    // RecorderViewModel 
                    return (T) new RecorderViewModel(singletonC.recordRepository());

                    // This uses the same repository type as LoginZaldeZaViewModel, but a new
                    // instance that shares only the singleton database with it.
                    case 7:
                    // SplashZaldeZaViewModel 
                    return (T) new SplashZaldeZaViewModel(viewModelCImpl.loginEzFormRepository());

                    case 8:
                    // StructureZaldeZaViewModel 
                    return (T) new StructureZaldeZaViewModel(viewModelCImpl.structureEzFormRepository());

                    // The only ViewModel given two repositories. Its login repository is a new
                    // instance, separate from the one any other ViewModel holds.
                    case 9:
                    // UploadZaldeZaViewModel 
                    return (T) new UploadZaldeZaViewModel(viewModelCImpl.uploadEzFormRepository(), viewModelCImpl.loginEzFormRepository());

                    case 10:
                    // WorkFlowZaldeZaViewModel 
                    return (T) new WorkFlowZaldeZaViewModel(viewModelCImpl.workFlowEzFormRepository());

                    default:
                    // Any id outside 0 to 10 throws AssertionError carrying that id.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Requires a View before build(). The component it builds also keeps the fragment component
     * that created this builder.
     */
    private static final class ViewWithFragmentCBuilder implements ZaldeZaApplication_HiltComponents.ViewWithFragmentC.Builder {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ZaldeZaApplication_HiltComponents.ViewWithFragmentC build() {
            // Throws IllegalStateException if view() was not called first.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * A new builder is handed out for each request. build() requires a SavedStateHandle and
     * creates a new ViewModelCImpl every time, so ViewModels built through different builders
     * share only what the root caches.
     */
    private static final class ViewModelCBuilder implements ZaldeZaApplication_HiltComponents.ViewModelC.Builder {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelCBuilder(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ZaldeZaApplication_HiltComponents.ViewModelC build() {
            // Throws IllegalStateException if savedStateHandle() was not called before build().
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
        }
    }

    /**
     * Activity component. It supplies the inputs for the ViewModel factory, builders for fragment,
     * view and ViewModel components, and preference injection for activities.
     */
    private static final class ActivityCImpl extends ZaldeZaApplication_HiltComponents.ActivityC {
        private final DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl = this;

        private ActivityCImpl(DaggerZaldeZaApplication_HiltComponents_SingletonC singletonC,
                ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Combines the Application object, the ViewModel key set and a new ViewModel builder
            // into Hilt's internal factory factory. Fragments reach this same method through
            // FragmentCImpl, so both obtain a fresh key set and builder on each call.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
        }

        @Override
        public Set<String> getViewModelKeys() {
            // Builds a new set on each call from each ViewModel's key module. These 11 strings
            // decide which ViewModels Hilt's factory will create through the map in
            // ViewModelCImpl.
            return SetBuilder.<String>newSetBuilder(11).add(FormPageZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HtmlOfflineZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayAudioViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RecorderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StructureZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UploadZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WorkFlowZaldeZaViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Returns only the builder, without the Application object and key set that
            // getHiltInternalFactoryFactory() bundles with it.
            return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragment builders receive this activity component, which later serves as their
            // parent for ViewModel factory lookups.
            return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // View builders get the same parent chain, minus any fragment.
            return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            // The activity inject methods with helpers set the shared preferences;
            // FormResponseActivity and WebViewZaldeZaActivity receive nothing.
            injectMainActivity2(mainActivity);
        }

        @Override
        public void injectEZFormDynamicActivity(EZFormDynamicActivity eZFormDynamicActivity) {
            injectEZFormDynamicActivity2(eZFormDynamicActivity);
        }

        @Override
        public void injectEZFormPageActivity(EZFormPageActivity eZFormPageActivity) {
            injectEZFormPageActivity2(eZFormPageActivity);
        }

        @Override
        public void injectEZFormSharePageActivity(EZFormSharePageActivity eZFormSharePageActivity) {
            injectEZFormSharePageActivity2(eZFormSharePageActivity);
        }

        @Override
        public void injectLoginActivity(LoginActivity loginActivity) {
            injectLoginActivity2(loginActivity);
        }

        /**
         * Empty because FormResponseActivity has no injected members.
         */
        @Override
        public void injectFormResponseActivity(FormResponseActivity formResponseActivity) {
        }

        @Override
        public void injectFormLoadingActivity(FormLoadingActivity formLoadingActivity) {
            injectFormLoadingActivity2(formLoadingActivity);
        }

        @Override
        public void injectSplashActivity(SplashActivity splashActivity) {
            injectSplashActivity2(splashActivity);
        }

        /**
         * WebViewZaldeZaActivity has no injected members, so this does nothing.
         */
        @Override
        public void injectWebViewZaldeZaActivity(WebViewZaldeZaActivity webViewZaldeZaActivity) {
        }

        private MainActivity injectMainActivity2(MainActivity instance) {
            // Reads from the root's DoubleCheck. The first injection anywhere creates
            // AppPreferencesHilt from the application Context, and every later activity reuses
            // that object.
            MainActivity_MembersInjector.injectPreferences(instance, singletonC.appPreferencesHiltProvider.get());
            return instance;
        }

        private EZFormDynamicActivity injectEZFormDynamicActivity2(EZFormDynamicActivity instance) {
            // Like the other helpers below, this injects only the preferences field through the
            // class's members injector and then returns the instance unchanged.
            EZFormDynamicActivity_MembersInjector.injectPreferences(instance, singletonC.appPreferencesHiltProvider.get());
            return instance;
        }

        private EZFormPageActivity injectEZFormPageActivity2(EZFormPageActivity instance) {
            EZFormPageActivity_MembersInjector.injectPreferences(instance, singletonC.appPreferencesHiltProvider.get());
            return instance;
        }

        private EZFormSharePageActivity injectEZFormSharePageActivity2(EZFormSharePageActivity instance) {
            EZFormSharePageActivity_MembersInjector.injectPreferences(instance, singletonC.appPreferencesHiltProvider.get());
            return instance;
        }

        private LoginActivity injectLoginActivity2(LoginActivity instance) {
            LoginActivity_MembersInjector.injectPreferences(instance, singletonC.appPreferencesHiltProvider.get());
            return instance;
        }

        private FormLoadingActivity injectFormLoadingActivity2(FormLoadingActivity instance) {
            FormLoadingActivity_MembersInjector.injectPreferences(instance, singletonC.appPreferencesHiltProvider.get());
            return instance;
        }

        private SplashActivity injectSplashActivity2(SplashActivity instance) {
            // SplashActivity gets the same preferences object as every other activity.
            // SplashZaldeZaViewModel separately gets its own login repository through the
            // ViewModel path.
            SplashActivity_MembersInjector.injectPreferences(instance, singletonC.appPreferencesHiltProvider.get());
            return instance;
        }
    }
}
