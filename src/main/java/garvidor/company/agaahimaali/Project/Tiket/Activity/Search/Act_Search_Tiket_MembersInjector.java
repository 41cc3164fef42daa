/*
 * Implements Dagger's MembersInjector for Act_Search_Tiket. It holds a Provider for
 * RetrofitApiInterface, and injectMembers takes one instance from it and writes it into the
 * activity's retrofitInterface field.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Search;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Search_Tiket_MembersInjector implements MembersInjector<Act_Search_Tiket> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Search_Tiket_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Search_Tiket> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Search_Tiket_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Search_Tiket instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Act_Search_Tiket instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
