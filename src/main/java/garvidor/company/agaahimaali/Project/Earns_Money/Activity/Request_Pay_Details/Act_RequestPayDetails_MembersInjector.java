/*
 * Hands an Act_RequestPayDetails its API interface. create wraps a Provider in an injector, and
 * injectMembers asks the provider for one instance on each call. It passes that instance to the
 * static setter, which assigns the activity's retrofitApiInterface field, read later by getData.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.Request_Pay_Details;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_RequestPayDetails_MembersInjector implements MembersInjector<Act_RequestPayDetails> {
  /**
   * Queried once per injectMembers call; the injector itself caches nothing.
   */
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_RequestPayDetails_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_RequestPayDetails> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_RequestPayDetails_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_RequestPayDetails instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Static so an explicit instance can be assigned without a Provider; no null check is made.
   */
  public static void injectRetrofitApiInterface(Act_RequestPayDetails instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
