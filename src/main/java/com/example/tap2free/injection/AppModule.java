/*
 * Dagger module for app-wide objects: Gson, the application context, the Room database and its
 * DAO, preferences, ping utilities and the repository. The context, DAO, Preferences and network
 * client feed the singleton repository. SettingPreferences is the one unscoped binding, so it is
 * rebuilt for each injection.
 */
package com.example.tap2free.injection;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.example.tap2free.Preferences;
import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.api.ApiService;
import com.example.tap2free.data.local.VpnDB;
import com.example.tap2free.data.local.VpnDao;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.data.repo.RepositoryImpl;
import com.example.tap2free.injection.qualifier.ApplicationContext;
import com.example.tap2free.util.PingUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class AppModule {

  @Singleton
  @Provides
  Gson provideGson() {
    return new GsonBuilder().create();
  }

  /**
   * The Application itself is the context, so singletons that keep it hold no activity.
   */
  @Provides
  @Singleton
  @ApplicationContext
  Context provideContext(Application application) {
    return application;
  }

  @Singleton
  @Provides
  Repository provideRepository(
      @ApplicationContext Context context,
      ApiService apiService,
      VpnDao vpnDao,
      Preferences preferences,
      OkHttpClient client) {
    return new RepositoryImpl(context, apiService, vpnDao, preferences, client);
  }

  @Provides
  @Singleton
  Preferences provideServersPreference(@ApplicationContext Context context) {
    return new Preferences(context);
  }

  @Provides
  @Singleton
  VpnDB provideDataBase(@ApplicationContext Context context) {
    // Opens the database file vpn_db. The registered migration lets an existing version-1 database
    // upgrade instead of failing to open.
    return Room
        .databaseBuilder(context, VpnDB.class, "vpn_db")
        .addMigrations(VpnDB.MIGRATION_1_2)
        .build();
  }

  @Provides
  @Singleton
  VpnDao provideVpnDao(VpnDB vpnDB) {
    // The DAO comes from the singleton database, so all users share one DAO instance.
    return vpnDB.vpnDao();
  }

  @Provides
  @Singleton
  PingUtils providePingUtils() {
    return new PingUtils();
  }

  /**
   * Unscoped: each injection creates a new SettingPreferences, although the context and Gson it
   * receives are shared singletons.
   */
  @Provides
  SettingPreferences provideSettingPreference(@ApplicationContext Context context, Gson gson) {
    return new SettingPreferences(context, gson);
  }
}
