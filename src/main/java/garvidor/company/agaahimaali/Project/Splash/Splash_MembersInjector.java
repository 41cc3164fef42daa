/*
 * Fills the injected retrofitInterface field of a Splash activity. injectMembers takes one
 * instance from the provider on each call and assigns it through the static
 * injectRetrofitInterface, which can also be called directly with an instance already at hand.
 */
package garvidor.company.agaahimaali.Project.Splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Splash_MembersInjector implements MembersInjector<Splash> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Splash_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Splash> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Splash_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Splash instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Splash instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
