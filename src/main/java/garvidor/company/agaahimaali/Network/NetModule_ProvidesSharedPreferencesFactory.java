/*
 * Adapts NetModule.providesSharedPreferences to a Factory<SharedPreferences>. Each get() fetches
 * the Application from its provider, passes it to the module, and throws NullPointerException with
 * the given message if the module returns null. This class holds no result, so each get() calls
 * the module again.
 */
package garvidor.company.agaahimaali.Network;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvidesSharedPreferencesFactory(
      NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(module, applicationProvider.get());
  }

  public static NetModule_ProvidesSharedPreferencesFactory create(
      NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * Static path used by get(). Callers that already hold an Application can use it directly and
   * get the same null check.
   */
  public static SharedPreferences providesSharedPreferences(NetModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.providesSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
