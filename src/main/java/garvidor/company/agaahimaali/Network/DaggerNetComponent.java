/*
 * Implements NetComponent by wiring the factories of AppModule and NetModule into a graph of
 * cached objects. The Builder collects both modules, build checks them, and the constructor runs
 * initialize, which links each factory to the providers of its inputs; the three accessor methods
 * then return the cached Retrofit, RequestManager and SharedPreferences. Objects are created
 * lazily on the first get, so building the component creates none of them until an accessor is
 * called.
 */
package garvidor.company.agaahimaali.Network;

import android.app.Application;
import android.content.SharedPreferences;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerNetComponent implements NetComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RequestManager> glideProvider;

  private DaggerNetComponent(AppModule appModuleParam, NetModule netModuleParam) {
    initialize(appModuleParam, netModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures provider fields assigned above it, so moving a line
   * earlier would hand it a null provider. DoubleCheck caches the first result, giving one Gson,
   * Application, Cache, SharedPreferences, OkHttpClient, Retrofit and RequestManager per component
   * instance.
   */
  private void initialize(final AppModule appModuleParam, final NetModule netModuleParam) {
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));
    this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
    // The cache, preferences and Glide factories share the single providesApplicationProvider, so
    // they all receive the same Application.
    this.provideOkHttpCacheProvider = DoubleCheck.provider(NetModule_ProvideOkHttpCacheFactory.create(netModuleParam, providesApplicationProvider));
    this.providesSharedPreferencesProvider = DoubleCheck.provider(NetModule_ProvidesSharedPreferencesFactory.create(netModuleParam, providesApplicationProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam, provideOkHttpCacheProvider, providesSharedPreferencesProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    this.glideProvider = DoubleCheck.provider(NetModule_GlideFactory.create(netModuleParam, providesApplicationProvider));
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public RequestManager glide() {
    return glideProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return providesSharedPreferencesProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public NetComponent build() {
      // A missing appModule or netModule call makes build throw an IllegalStateException rather
      // than producing a half-wired component.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      return new DaggerNetComponent(appModule, netModule);
    }
  }
}
