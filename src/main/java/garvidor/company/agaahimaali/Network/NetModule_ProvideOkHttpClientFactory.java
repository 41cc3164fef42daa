/*
 * Adapts NetModule's provideOkHttpClient into a Factory that builds the HTTP client from a Cache
 * and the SharedPreferences, each taken from its own provider. DaggerNetComponent wraps it in
 * DoubleCheck, so get runs once and Retrofit's factory receives that one client.
 */
package garvidor.company.agaahimaali.Network;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<SharedPreferences> providesSharedPreferencesProvider;

  public NetModule_ProvideOkHttpClientFactory(
      NetModule module,
      Provider<Cache> cacheProvider,
      Provider<SharedPreferences> providesSharedPreferencesProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.providesSharedPreferencesProvider = providesSharedPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are resolved before the module is called, so creating the client also forces
    // creation of the Cache and SharedPreferences singletons if they do not exist yet.
    return provideOkHttpClient(module, cacheProvider.get(), providesSharedPreferencesProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(
      NetModule module,
      Provider<Cache> cacheProvider,
      Provider<SharedPreferences> providesSharedPreferencesProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, cacheProvider, providesSharedPreferencesProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetModule instance, Cache cache,
      SharedPreferences providesSharedPreferences) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, providesSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
