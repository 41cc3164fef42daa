/*
 * Supplies Act_AllTicket's injected RetrofitApiInterface field from a provider. create builds the
 * injector, and each injectMembers call fetches a value from the provider and writes it into the
 * field.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.AllTiket;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_AllTicket_MembersInjector implements MembersInjector<Act_AllTicket> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_AllTicket_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_AllTicket> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_AllTicket_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_AllTicket instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be non-private and visible from this package.
   */
  public static void injectRetrofitApiInterface(Act_AllTicket instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
