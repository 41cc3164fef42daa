/*
 * Wraps ApplicationModule's provides method as a Dagger Factory so the component can produce a
 * RetrofitApiInterface on demand. get pulls a Retrofit from the supplied provider each time and
 * passes it to the static helper, which calls the module and rejects a null result.
 */
package garvidor.company.agaahimaali.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvidesRetrofitApiInterfaceFactory implements Factory<RetrofitApiInterface> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvidesRetrofitApiInterfaceFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitApiInterface get() {
    return providesRetrofitApiInterface(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvidesRetrofitApiInterfaceFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvidesRetrofitApiInterfaceFactory(module, retrofitProvider);
  }

  public static RetrofitApiInterface providesRetrofitApiInterface(
      ApplicationModule instance, Retrofit retrofit) {
    // A null return from the module raises a NullPointerException with this message instead of
    // reaching an @Inject field.
    return Preconditions.checkNotNull(instance.providesRetrofitApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
