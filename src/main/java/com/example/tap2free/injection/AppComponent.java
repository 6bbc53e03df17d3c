/*
 * Root singleton Dagger component that joins the app, activity, network and service modules. It is
 * built by handing in the Application, after which inject(App) fills the App's fields.
 */
package com.example.tap2free.injection;

import android.app.Application;

import com.example.tap2free.App;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
            AppModule.class,
            ActivityBuilder.class,
            NetworkModule.class,
            ServiceBuilder.class,
        })
public interface AppComponent {

  void inject(App app);

  @Component.Builder
  interface Builder {

    AppComponent build();

    /**
     * The Application passed here is what AppModule returns as the ApplicationContext.
     */
    @BindsInstance
    Builder application(Application application);
  }
}
