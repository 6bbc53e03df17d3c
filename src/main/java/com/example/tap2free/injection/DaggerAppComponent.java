/*
 * Builds the app's object graph and injects the App, five activities, five fragments and one VPN
 * service. The root component turns module factories into providers once, at construction. Most
 * providers are memoized, so one Retrofit, ApiService, VpnDB, VpnDao, servers Preferences,
 * Repository and PingUtils exist per component; the OkHttp client and SettingPreferences providers
 * are not memoized. Two class-keyed maps, for activities and services, feed dispatching injectors
 * that are handed to App. On dispatch, a fresh builder is taken from a map, seeded with the
 * instance and built into a subcomponent whose inject fills its fields. The navigation activity's
 * subcomponent holds a third map for its fragments, whose subcomponents are nested inside it and
 * read both the root providers and that activity's Context.
 */
package com.example.tap2free.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import androidx.fragment.app.Fragment;

import com.example.tap2free.App;
import com.example.tap2free.App_MembersInjector;
import com.example.tap2free.Preferences;
import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.api.ApiService;
import com.example.tap2free.data.local.VpnDB;
import com.example.tap2free.data.local.VpnDao;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.feature.banner.BannerActivity;
import com.example.tap2free.feature.banner.BannerActivity_MembersInjector;
import com.example.tap2free.feature.countries.CountriesActivity;
import com.example.tap2free.feature.country.CountryActivity;
import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.dashboard.DashboardFragment_MembersInjector;
import com.example.tap2free.feature.dashboard.DashboardModule;
import com.example.tap2free.feature.dashboard.DashboardModule_ProvidePresenterFactory;
import com.example.tap2free.feature.dashboard.DashboardPresenter;
import com.example.tap2free.feature.filter.FilterFragment;
import com.example.tap2free.feature.filter.FilterFragment_MembersInjector;
import com.example.tap2free.feature.filter.FilterModule;
import com.example.tap2free.feature.filter.FilterModule_ProvidePresenterFactory;
import com.example.tap2free.feature.filter.FilterPresenter;
import com.example.tap2free.feature.naviagation.FragmentBuilder_BindDashboardFragment;
import com.example.tap2free.feature.naviagation.FragmentBuilder_BindFilterFragment;
import com.example.tap2free.feature.naviagation.FragmentBuilder_BindRemoveAdFragment;
import com.example.tap2free.feature.naviagation.FragmentBuilder_BindServerListFragment;
import com.example.tap2free.feature.naviagation.FragmentBuilder_BindSettingFragment;
import com.example.tap2free.feature.naviagation.NavigationActivity;
import com.example.tap2free.feature.naviagation.NavigationActivity_MembersInjector;
import com.example.tap2free.feature.naviagation.NavigationModule;
import com.example.tap2free.feature.naviagation.NavigationModule_ProvideContextFactory;
import com.example.tap2free.feature.naviagation.NavigationModule_ProvidePresenterFactory;
import com.example.tap2free.feature.naviagation.NavigationPresenter;
import com.example.tap2free.feature.removead.RemoveAdFragment;
import com.example.tap2free.feature.removead.RemoveAdFragment_MembersInjector;
import com.example.tap2free.feature.removead.RemoveAdModule;
import com.example.tap2free.feature.removead.RemoveAdModule_ProvidePresenterFactory;
import com.example.tap2free.feature.removead.RemoveAdPresenter;
import com.example.tap2free.feature.serverlist.ServerListFragment;
import com.example.tap2free.feature.serverlist.ServerListFragment_MembersInjector;
import com.example.tap2free.feature.serverlist.ServerListModule;
import com.example.tap2free.feature.serverlist.ServerListModule_ProvidePresenterFactory;
import com.example.tap2free.feature.serverlist.ServerListPresenter;
import com.example.tap2free.feature.settings.SettingFragment;
import com.example.tap2free.feature.settings.SettingFragment_MembersInjector;
import com.example.tap2free.feature.settings.SettingModule;
import com.example.tap2free.feature.settings.SettingModule_ProvideSettingPresenterFactory;
import com.example.tap2free.feature.settings.SettingPresenter;
import com.example.tap2free.feature.splash.SplashActivity;
import com.example.tap2free.feature.splash.SplashActivity_MembersInjector;
import com.example.tap2free.util.PingUtils;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNService_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root implementation of AppComponent. Every provider field is assigned once in initialize and
 * read afterwards by the nested subcomponent classes. Those classes are inner classes and reach
 * the fields through the enclosing instance, so a subcomponent cannot exist apart from the root
 * component that created it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped source of NavigationActivity builders. The four activity builder fields below follow
   * the same pattern: every get() returns a new builder, so no seed or module state carries over
   * between two injected activities.
   */
  private Provider<ActivityBuilder_BindNavigationActivity.NavigationActivitySubcomponent.Builder>
      navigationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindBannerActivity.BannerActivitySubcomponent.Builder>
      bannerActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindCountryActivity.CountryActivitySubcomponent.Builder>
      countryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindCountriesActivity.CountriesActivitySubcomponent.Builder>
      countriesActivitySubcomponentBuilderProvider;

  /**
   * Activity class to builder-provider map. It is filled in initialize and read only by
   * dispatchingAndroidInjectorProvider.
   */
  private Provider<
          Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * Dispatching injector for activities. It reaches App through appMembersInjector together with
   * the service dispatcher.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  /**
   * Builder source for the one service class registered with the service dispatcher. As with the
   * activity builders, each get() yields a new builder.
   */
  private Provider<ServiceBuilder_BindOpenVpnService.OpenVPNServiceSubcomponent.Builder>
      openVPNServiceSubcomponentBuilderProvider;

  /**
   * Service counterpart of the activity map, holding the single OpenVPNService entry.
   */
  private Provider<
          Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider2;

  private Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidInjectorProvider2;

  /**
   * Puts the two dispatching injectors into App; inject(App) uses nothing else.
   */
  private MembersInjector<App> appMembersInjector;

  /**
   * Wraps the Application given to the builder; InstanceFactory returns that same object on every
   * get().
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized application Context. The navigation subcomponent declares a field with this same name
   * for its activity Context, and inside that class the name refers to the activity one.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls the module method again. Retrofit and the
   * repository each make their own call when they are first built.
   */
  private Provider<OkHttpClient> provideClientProvider;

  /**
   * Memoized base URL, read only by the Retrofit factory.
   */
  private Provider<String> provideBaseUrlProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Memoized database. The DAO provider reads it, so the DAO is always taken from this one VpnDB
   * instance.
   */
  private Provider<VpnDB> provideDataBaseProvider;

  private Provider<VpnDao> provideVpnDaoProvider;

  /**
   * Memoized servers Preferences. The repository and the dashboard presenter read it, and the
   * Splash and Country activity injectors assign it directly.
   */
  private Provider<Preferences> provideServersPreferenceProvider;

  /**
   * Memoized Repository. Every presenter module reads it, as do most members injectors and the
   * OpenVPN service, so its first get() fixes the instance all of them share.
   */
  private Provider<Repository> provideRepositoryProvider;

  /**
   * Not memoized: each get() runs the module again with the context and Gson. The navigation
   * presenter, the fragments, the activities and the service may therefore each hold a different
   * SettingPreferences object.
   */
  private Provider<SettingPreferences> provideSettingPreferenceProvider;

  /**
   * Memoized PingUtils, read only by the dashboard presenter.
   */
  private Provider<PingUtils> providePingUtilsProvider;

  /**
   * Runs initialize at once, so every provider field is set before any inject method can be
   * called.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component; the caller must set the Application on the returned
   * builder before build.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers in dependency order. A factory keeps the Provider references it receives at
   * create time, so a field must be assigned before it is passed on. Moving a line above the one
   * that sets its inputs would leave that factory holding null.
   */
  private void initialize(final Builder builder) {
    // Plain Factory, not memoized, so each lookup through the map below receives a fresh builder.
    this.navigationActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBuilder_BindNavigationActivity.NavigationActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindNavigationActivity.NavigationActivitySubcomponent.Builder
              get() {
            return new NavigationActivitySubcomponentBuilder();
          }
        };
    this.splashActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.bannerActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBuilder_BindBannerActivity.BannerActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindBannerActivity.BannerActivitySubcomponent.Builder get() {
            return new BannerActivitySubcomponentBuilder();
          }
        };
    this.countryActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBuilder_BindCountryActivity.CountryActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindCountryActivity.CountryActivitySubcomponent.Builder get() {
            return new CountryActivitySubcomponentBuilder();
          }
        };
    this.countriesActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBuilder_BindCountriesActivity.CountriesActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindCountriesActivity.CountriesActivitySubcomponent.Builder get() {
            return new CountriesActivitySubcomponentBuilder();
          }
        };
    // Keys must be the exact concrete activity classes, because the dispatching injector looks up
    // its factory by class. An activity missing here cannot be injected through it. The raw casts
    // are needed because each provider is typed to its own builder class, while the map only
    // accepts AndroidInjector.Factory. The capacity of 5 matches the five entries.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory.<Class<? extends Activity>,
                AndroidInjector.Factory<? extends Activity>>
            builder(5)
            .put(
                NavigationActivity.class,
                (Provider) navigationActivitySubcomponentBuilderProvider)
            .put(
                SplashActivity.class,
                (Provider) splashActivitySubcomponentBuilderProvider)
            .put(
                BannerActivity.class,
                (Provider) bannerActivitySubcomponentBuilderProvider)
            .put(
                CountryActivity.class,
                (Provider) countryActivitySubcomponentBuilderProvider)
            .put(
                CountriesActivity.class,
                (Provider) countriesActivitySubcomponentBuilderProvider)
            .build();
    // The second argument is an empty map, so lookups depend only on the class keys above. This
    // provider is not memoized, so each get() creates a new dispatcher, and all of them read the
    // same map provider.
    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create((Provider) mapOfClassOfAndProviderOfFactoryOfProvider, (Provider) MapProviderFactory.builder(0).build());
    // The one service builder, created anew on each get().
    this.openVPNServiceSubcomponentBuilderProvider =
        new dagger.internal.Factory<ServiceBuilder_BindOpenVpnService.OpenVPNServiceSubcomponent.Builder>() {
          @Override
          public ServiceBuilder_BindOpenVpnService.OpenVPNServiceSubcomponent.Builder get() {
            return new OpenVPNServiceSubcomponentBuilder();
          }
        };
    // Capacity 1 for the single OpenVPNService key. A service class that is not put here cannot be
    // injected through the service dispatcher.
    this.mapOfClassOfAndProviderOfFactoryOfProvider2 =
        MapProviderFactory.<Class<? extends Service>,
                AndroidInjector.Factory<? extends Service>>
            builder(1)
            .put(
                OpenVPNService.class,
                (Provider) openVPNServiceSubcomponentBuilderProvider)
            .build();
    // Service dispatcher, built the same way as the activity dispatcher and with the same empty
    // second map.
    this.dispatchingAndroidInjectorProvider2 =
        DispatchingAndroidInjector_Factory.create((Provider) mapOfClassOfAndProviderOfFactoryOfProvider2, (Provider) MapProviderFactory.builder(0).build());
    // Both dispatchers must already be assigned here, because the injector keeps the two provider
    // references it is given.
    this.appMembersInjector =
        App_MembersInjector.create(
            dispatchingAndroidInjectorProvider, dispatchingAndroidInjectorProvider2);
    // build has already thrown if no Application was set, so the value passed here is non-null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Reads applicationProvider, so it must follow that line. It is memoized, so every consumer
    // shares one Context.
    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));
    // Needs the context provider assigned just above.
    this.provideClientProvider =
        NetworkModule_ProvideClientFactory.create(builder.networkModule, provideContextProvider);
    this.provideBaseUrlProvider =
        DoubleCheck.provider(NetworkModule_ProvideBaseUrlFactory.create(builder.networkModule));
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    // Combines client, base URL and Gson. Because Retrofit is memoized, the client it obtains on
    // its first get() stays inside it for the ApiService built from it.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule,
                provideClientProvider,
                provideBaseUrlProvider,
                provideGsonProvider));
    // ApiService is created from the single Retrofit instance on first get() and then cached.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiServiceFactory.create(
                builder.networkModule, provideRetrofitProvider));
    // Built from the application Context on first use.
    this.provideDataBaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataBaseFactory.create(builder.appModule, provideContextProvider));
    // The DAO depends on the memoized database, so it must come after provideDataBaseProvider.
    this.provideVpnDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideVpnDaoFactory.create(builder.appModule, provideDataBaseProvider));
    // Built from the Context and memoized, so every reader sees the same Preferences object.
    this.provideServersPreferenceProvider =
        DoubleCheck.provider(
            AppModule_ProvideServersPreferenceFactory.create(
                builder.appModule, provideContextProvider));
    // Gathers Context, ApiService, DAO, servers Preferences and a client. The client comes from
    // the unmemoized provider, so its get() here is separate from the one Retrofit makes. All five
    // inputs are assigned above, which this line depends on.
    this.provideRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideRepositoryFactory.create(
                builder.appModule,
                provideContextProvider,
                provideApiServiceProvider,
                provideVpnDaoProvider,
                provideServersPreferenceProvider,
                provideClientProvider));
    // Reads the Context and Gson, both assigned above; the result is left unmemoized.
    this.provideSettingPreferenceProvider =
        AppModule_ProvideSettingPreferenceFactory.create(
            builder.appModule, provideContextProvider, provideGsonProvider);
    // Takes no input besides the module.
    this.providePingUtilsProvider =
        DoubleCheck.provider(AppModule_ProvidePingUtilsFactory.create(builder.appModule));
  }

  /**
   * Only App is injected directly on the root. Activities, fragments and the service reach their
   * subcomponents through the dispatchers placed into App.
   */
  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  /**
   * Builder for the navigation subcomponent, and the only activity builder here that carries a
   * module. The seed activity is required because the subcomponent's Context is derived from it.
   */
  private final class NavigationActivitySubcomponentBuilder
      extends ActivityBuilder_BindNavigationActivity.NavigationActivitySubcomponent.Builder {
    private NavigationModule navigationModule;

    private NavigationActivity seedInstance;

    @Override
    public ActivityBuilder_BindNavigationActivity.NavigationActivitySubcomponent build() {
      // Nothing in this class assigns the module field, so build creates a default
      // NavigationModule.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      // When seedInstance was never called, build stops here with a message naming the activity
      // class.
      if (seedInstance == null) {
        throw new IllegalStateException(
            NavigationActivity.class.getCanonicalName() + " must be set");
      }
      return new NavigationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NavigationActivity instance) {
      // Null is rejected with a NullPointerException at seeding time, so the check in build only
      // trips when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one NavigationActivity. It owns the fragment dispatcher and an activity
   * Context, and its nested fragment subcomponents use both its fields and the root providers.
   */
  private final class NavigationActivitySubcomponentImpl
      implements ActivityBuilder_BindNavigationActivity.NavigationActivitySubcomponent {
    private Provider<FragmentBuilder_BindServerListFragment.ServerListFragmentSubcomponent.Builder>
        serverListFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuilder_BindRemoveAdFragment.RemoveAdFragmentSubcomponent.Builder>
        removeAdFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuilder_BindSettingFragment.SettingFragmentSubcomponent.Builder>
        settingFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuilder_BindFilterFragment.FilterFragmentSubcomponent.Builder>
        filterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder>
        dashboardFragmentSubcomponentBuilderProvider;

    /**
     * Fragment class to builder map with five entries. Only these fragment classes can be injected
     * through this activity's fragment dispatcher.
     */
    private Provider<
            Map<
                Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    /**
     * Passed to NavigationActivity by its members injector. The fragment subcomponents in this
     * class are reached only through the map behind it.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    /**
     * Memoized within this subcomponent. Each dispatch builds a new subcomponent, so each
     * NavigationActivity instance gets its own NavigationPresenter.
     */
    private Provider<NavigationPresenter> providePresenterProvider;

    private MembersInjector<NavigationActivity> navigationActivityMembersInjector;

    /**
     * Wraps the seeded activity so the module can derive a Context from it.
     */
    private Provider<NavigationActivity> seedInstanceProvider;

    /**
     * Activity Context. The fragment injectors name it as
     * NavigationActivitySubcomponentImpl.this.provideContextProvider to make clear they get this
     * one, not the root application Context.
     */
    private Provider<Context> provideContextProvider;

    private NavigationActivitySubcomponentImpl(NavigationActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Sets the fragment builders and map, then the presenter and the activity injector, then the
     * seed and Context providers. The activity injector does not read the Context. The fragment
     * subcomponents read it only when they are built later, at which point it is assigned.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NavigationActivitySubcomponentBuilder builder) {
      this.serverListFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              FragmentBuilder_BindServerListFragment.ServerListFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuilder_BindServerListFragment.ServerListFragmentSubcomponent.Builder
                get() {
              return new ServerListFragmentSubcomponentBuilder();
            }
          };
      this.removeAdFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              FragmentBuilder_BindRemoveAdFragment.RemoveAdFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuilder_BindRemoveAdFragment.RemoveAdFragmentSubcomponent.Builder get() {
              return new RemoveAdFragmentSubcomponentBuilder();
            }
          };
      this.settingFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              FragmentBuilder_BindSettingFragment.SettingFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuilder_BindSettingFragment.SettingFragmentSubcomponent.Builder get() {
              return new SettingFragmentSubcomponentBuilder();
            }
          };
      this.filterFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<FragmentBuilder_BindFilterFragment.FilterFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuilder_BindFilterFragment.FilterFragmentSubcomponent.Builder get() {
              return new FilterFragmentSubcomponentBuilder();
            }
          };
      this.dashboardFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              FragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder
                get() {
              return new DashboardFragmentSubcomponentBuilder();
            }
          };
      // Capacity 5 matches the five entries. The raw Provider casts are why this initialize
      // suppresses unchecked warnings.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<
                  Class<? extends Fragment>,
                  AndroidInjector.Factory<? extends Fragment>>
              builder(5)
              .put(
                  ServerListFragment.class,
                  (Provider) serverListFragmentSubcomponentBuilderProvider)
              .put(
                  RemoveAdFragment.class,
                  (Provider) removeAdFragmentSubcomponentBuilderProvider)
              .put(
                  SettingFragment.class,
                  (Provider) settingFragmentSubcomponentBuilderProvider)
              .put(
                  FilterFragment.class,
                  (Provider) filterFragmentSubcomponentBuilderProvider)
              .put(
                  DashboardFragment.class,
                  (Provider) dashboardFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create((Provider) mapOfClassOfAndProviderOfFactoryOfProvider, (Provider) MapProviderFactory.builder(0).build());
      // The repository and setting preferences providers belong to the enclosing root component.
      this.providePresenterProvider =
          DoubleCheck.provider(
              NavigationModule_ProvidePresenterFactory.create(
                  builder.navigationModule,
                  provideRepositoryProvider,
                  provideSettingPreferenceProvider));
      // Supplies the fragment dispatcher, this subcomponent's presenter and two root dependencies;
      // the Context provider below is not among them.
      this.navigationActivityMembersInjector =
          NavigationActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              providePresenterProvider,
              provideRepositoryProvider,
              provideSettingPreferenceProvider);
      // builder.seedInstance is non-null here because build checked it.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Memoized, so every fragment injected through this activity receives the same Context
      // object.
      this.provideContextProvider =
          DoubleCheck.provider(
              NavigationModule_ProvideContextFactory.create(
                  builder.navigationModule, seedInstanceProvider));
    }

    @Override
    public void inject(NavigationActivity activity) {
      navigationActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Same shape as the navigation builder: a default ServerListModule and a required seed
     * fragment.
     */
    private final class ServerListFragmentSubcomponentBuilder
        extends FragmentBuilder_BindServerListFragment.ServerListFragmentSubcomponent.Builder {
      private ServerListModule serverListModule;

      private ServerListFragment seedInstance;

      @Override
      public FragmentBuilder_BindServerListFragment.ServerListFragmentSubcomponent build() {
        if (serverListModule == null) {
          this.serverListModule = new ServerListModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              ServerListFragment.class.getCanonicalName() + " must be set");
        }
        return new ServerListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ServerListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Per-fragment subcomponent. Its presenter is memoized here, so each injected
     * ServerListFragment gets a new ServerListPresenter built over the shared Repository.
     */
    private final class ServerListFragmentSubcomponentImpl
        implements FragmentBuilder_BindServerListFragment.ServerListFragmentSubcomponent {
      private Provider<ServerListPresenter> providePresenterProvider;

      private MembersInjector<ServerListFragment> serverListFragmentMembersInjector;

      private ServerListFragmentSubcomponentImpl(ServerListFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final ServerListFragmentSubcomponentBuilder builder) {
        this.providePresenterProvider =
            DoubleCheck.provider(
                ServerListModule_ProvidePresenterFactory.create(
                    builder.serverListModule, provideRepositoryProvider));
        // The Context given is the activity Context of the enclosing subcomponent, not the root
        // application Context.
        this.serverListFragmentMembersInjector =
            ServerListFragment_MembersInjector.create(
                providePresenterProvider,
                NavigationActivitySubcomponentImpl.this.provideContextProvider,
                provideRepositoryProvider);
      }

      @Override
      public void inject(ServerListFragment fragment) {
        serverListFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Builds with a default RemoveAdModule and requires the seed fragment.
     */
    private final class RemoveAdFragmentSubcomponentBuilder
        extends FragmentBuilder_BindRemoveAdFragment.RemoveAdFragmentSubcomponent.Builder {
      private RemoveAdModule removeAdModule;

      private RemoveAdFragment seedInstance;

      @Override
      public FragmentBuilder_BindRemoveAdFragment.RemoveAdFragmentSubcomponent build() {
        if (removeAdModule == null) {
          this.removeAdModule = new RemoveAdModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              RemoveAdFragment.class.getCanonicalName() + " must be set");
        }
        return new RemoveAdFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RemoveAdFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * A new RemoveAdPresenter for each injected fragment, built over the shared Repository.
     */
    private final class RemoveAdFragmentSubcomponentImpl
        implements FragmentBuilder_BindRemoveAdFragment.RemoveAdFragmentSubcomponent {
      private Provider<RemoveAdPresenter> providePresenterProvider;

      private MembersInjector<RemoveAdFragment> removeAdFragmentMembersInjector;

      private RemoveAdFragmentSubcomponentImpl(RemoveAdFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final RemoveAdFragmentSubcomponentBuilder builder) {
        this.providePresenterProvider =
            DoubleCheck.provider(
                RemoveAdModule_ProvidePresenterFactory.create(
                    builder.removeAdModule, provideRepositoryProvider));
        // Receives the presenter, the activity Context and the Repository, in the same pattern as
        // the server list fragment.
        this.removeAdFragmentMembersInjector =
            RemoveAdFragment_MembersInjector.create(
                providePresenterProvider,
                NavigationActivitySubcomponentImpl.this.provideContextProvider,
                provideRepositoryProvider);
      }

      @Override
      public void inject(RemoveAdFragment fragment) {
        removeAdFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Builds with a default SettingModule and requires the seed fragment.
     */
    private final class SettingFragmentSubcomponentBuilder
        extends FragmentBuilder_BindSettingFragment.SettingFragmentSubcomponent.Builder {
      private SettingModule settingModule;

      private SettingFragment seedInstance;

      @Override
      public FragmentBuilder_BindSettingFragment.SettingFragmentSubcomponent build() {
        if (settingModule == null) {
          this.settingModule = new SettingModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              SettingFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class SettingFragmentSubcomponentImpl
        implements FragmentBuilder_BindSettingFragment.SettingFragmentSubcomponent {
      private Provider<SettingPresenter> provideSettingPresenterProvider;

      private MembersInjector<SettingFragment> settingFragmentMembersInjector;

      private SettingFragmentSubcomponentImpl(SettingFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final SettingFragmentSubcomponentBuilder builder) {
        // Takes the shared Repository and a SettingPreferences from the unmemoized root provider.
        this.provideSettingPresenterProvider =
            DoubleCheck.provider(
                SettingModule_ProvideSettingPresenterFactory.create(
                    builder.settingModule,
                    provideRepositoryProvider,
                    provideSettingPreferenceProvider));
        // Unlike the other fragment injectors, this one receives no Repository, only the presenter
        // and the activity Context.
        this.settingFragmentMembersInjector =
            SettingFragment_MembersInjector.create(
                provideSettingPresenterProvider,
                NavigationActivitySubcomponentImpl.this.provideContextProvider);
      }

      @Override
      public void inject(SettingFragment fragment) {
        settingFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Builds with a default FilterModule and requires the seed fragment.
     */
    private final class FilterFragmentSubcomponentBuilder
        extends FragmentBuilder_BindFilterFragment.FilterFragmentSubcomponent.Builder {
      private FilterModule filterModule;

      private FilterFragment seedInstance;

      @Override
      public FragmentBuilder_BindFilterFragment.FilterFragmentSubcomponent build() {
        if (filterModule == null) {
          this.filterModule = new FilterModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              FilterFragment.class.getCanonicalName() + " must be set");
        }
        return new FilterFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FilterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * A new FilterPresenter for each injected fragment, built over the shared Repository.
     */
    private final class FilterFragmentSubcomponentImpl
        implements FragmentBuilder_BindFilterFragment.FilterFragmentSubcomponent {
      private Provider<FilterPresenter> providePresenterProvider;

      private MembersInjector<FilterFragment> filterFragmentMembersInjector;

      private FilterFragmentSubcomponentImpl(FilterFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final FilterFragmentSubcomponentBuilder builder) {
        this.providePresenterProvider =
            DoubleCheck.provider(
                FilterModule_ProvidePresenterFactory.create(
                    builder.filterModule, provideRepositoryProvider));
        this.filterFragmentMembersInjector =
            FilterFragment_MembersInjector.create(
                providePresenterProvider,
                NavigationActivitySubcomponentImpl.this.provideContextProvider,
                provideRepositoryProvider);
      }

      @Override
      public void inject(FilterFragment fragment) {
        filterFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Builds with a default DashboardModule and requires the seed fragment.
     */
    private final class DashboardFragmentSubcomponentBuilder
        extends FragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.Builder {
      private DashboardModule dashboardModule;

      private DashboardFragment seedInstance;

      @Override
      public FragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent build() {
        if (dashboardModule == null) {
          this.dashboardModule = new DashboardModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              DashboardFragment.class.getCanonicalName() + " must be set");
        }
        return new DashboardFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DashboardFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class DashboardFragmentSubcomponentImpl
        implements FragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent {
      private Provider<DashboardPresenter> providePresenterProvider;

      private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;

      private DashboardFragmentSubcomponentImpl(DashboardFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final DashboardFragmentSubcomponentBuilder builder) {
        // The dashboard presenter takes the widest set of inputs: Repository, PingUtils and both
        // preference providers.
        this.providePresenterProvider =
            DoubleCheck.provider(
                DashboardModule_ProvidePresenterFactory.create(
                    builder.dashboardModule,
                    provideRepositoryProvider,
                    providePingUtilsProvider,
                    provideSettingPreferenceProvider,
                    provideServersPreferenceProvider));
        // Also receives setting preferences. That provider is unmemoized, so the fragment's object
        // may differ from the presenter's.
        this.dashboardFragmentMembersInjector =
            DashboardFragment_MembersInjector.create(
                providePresenterProvider,
                provideRepositoryProvider,
                NavigationActivitySubcomponentImpl.this.provideContextProvider,
                provideSettingPreferenceProvider);
      }

      @Override
      public void inject(DashboardFragment fragment) {
        dashboardFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Splash builder without a module; only the seed is required.
   */
  private final class SplashActivitySubcomponentBuilder
      extends ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SplashActivitySubcomponentImpl
      implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent {
    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Only the Repository goes through the members injector; the Preferences field is set
     * separately in inject.
     */
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(provideRepositoryProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
      splashActivityMembersInjector.injectMembers(activity);
      // Assigned after the members injector runs, from the memoized servers Preferences. The
      // activity lives in another package, so this field must be public for the assignment to
      // compile.
      activity.preferences = provideServersPreferenceProvider.get();
    }
  }

  /**
   * Banner builder without a module; only the seed is required.
   */
  private final class BannerActivitySubcomponentBuilder
      extends ActivityBuilder_BindBannerActivity.BannerActivitySubcomponent.Builder {
    private BannerActivity seedInstance;

    @Override
    public ActivityBuilder_BindBannerActivity.BannerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BannerActivity.class.getCanonicalName() + " must be set");
      }
      return new BannerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BannerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BannerActivitySubcomponentImpl
      implements ActivityBuilder_BindBannerActivity.BannerActivitySubcomponent {
    private MembersInjector<BannerActivity> bannerActivityMembersInjector;

    private BannerActivitySubcomponentImpl(BannerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final BannerActivitySubcomponentBuilder builder) {
      // The Repository is the one dependency injected into BannerActivity.
      this.bannerActivityMembersInjector =
          BannerActivity_MembersInjector.create(provideRepositoryProvider);
    }

    @Override
    public void inject(BannerActivity activity) {
      bannerActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class CountryActivitySubcomponentBuilder
      extends ActivityBuilder_BindCountryActivity.CountryActivitySubcomponent.Builder {
    private CountryActivity seedInstance;

    @Override
    public ActivityBuilder_BindCountryActivity.CountryActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CountryActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent is created without the builder, so nothing from the builder reaches the
      // activity. The seed check above must still pass.
      return new CountryActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(CountryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CountryActivitySubcomponentImpl
      implements ActivityBuilder_BindCountryActivity.CountryActivitySubcomponent {
    @Override
    public void inject(CountryActivity activity) {
      // Fields are set directly with one get() each, so they must be public. settingPreferences is
      // a new object from the unmemoized provider; the other two are the shared instances.
      activity.settingPreferences = provideSettingPreferenceProvider.get();
      activity.preferences = provideServersPreferenceProvider.get();
      activity.settingsRepository = provideRepositoryProvider.get();
    }
  }

  private final class CountriesActivitySubcomponentBuilder
      extends ActivityBuilder_BindCountriesActivity.CountriesActivitySubcomponent.Builder {
    private CountriesActivity seedInstance;

    @Override
    public ActivityBuilder_BindCountriesActivity.CountriesActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CountriesActivity.class.getCanonicalName() + " must be set");
      }
      // Created without the builder, as for CountryActivity.
      return new CountriesActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(CountriesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CountriesActivitySubcomponentImpl
      implements ActivityBuilder_BindCountriesActivity.CountriesActivitySubcomponent {
    @Override
    public void inject(CountriesActivity activity) {
      // Only setting preferences are set, again by direct assignment to a public field.
      activity.settingPreferences = provideSettingPreferenceProvider.get();
    }
  }

  /**
   * Service builder without a module; only the seed is required.
   */
  private final class OpenVPNServiceSubcomponentBuilder
      extends ServiceBuilder_BindOpenVpnService.OpenVPNServiceSubcomponent.Builder {
    private OpenVPNService seedInstance;

    @Override
    public ServiceBuilder_BindOpenVpnService.OpenVPNServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            OpenVPNService.class.getCanonicalName() + " must be set");
      }
      return new OpenVPNServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OpenVPNService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class OpenVPNServiceSubcomponentImpl
      implements ServiceBuilder_BindOpenVpnService.OpenVPNServiceSubcomponent {
    private MembersInjector<OpenVPNService> openVPNServiceMembersInjector;

    private OpenVPNServiceSubcomponentImpl(OpenVPNServiceSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final OpenVPNServiceSubcomponentBuilder builder) {
      // Gives the service the shared Repository and a SettingPreferences from the unmemoized
      // provider.
      this.openVPNServiceMembersInjector =
          OpenVPNService_MembersInjector.create(
              provideRepositoryProvider, provideSettingPreferenceProvider);
    }

    @Override
    public void inject(OpenVPNService service) {
      openVPNServiceMembersInjector.injectMembers(service);
    }
  }

  /**
   * Root builder. Both modules default to new instances and the Application is required. Calling
   * build again on the same builder yields a new component with its own memoized objects, sharing
   * only the modules and the Application.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null at once; a missing call is caught later in build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Nothing in this class assigns the module fields, so build always supplies default
      // AppModule and NetworkModule instances on the first call.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (application == null) {
        // Thrown when application() was never called. The Context, database, preferences and
        // repository all derive from it, so there is no default.
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // The constructor reads this builder's modules and Application in initialize.
      return new DaggerAppComponent(this);
    }
  }
}
