/*
 * Hands an Act_LastPayDetails its API interface. create wraps a Provider in an injector, and
 * injectMembers asks that provider for one instance on each call. The instance is passed to the
 * static setter, which writes the activity's retrofitApiInterface field directly.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.Last_Pay_Details;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_LastPayDetails_MembersInjector implements MembersInjector<Act_LastPayDetails> {
  /**
   * Source of the API interface; get() is called once for each injectMembers call, so each target
   * receives whatever the provider returns at that moment.
   */
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_LastPayDetails_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_LastPayDetails> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_LastPayDetails_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_LastPayDetails instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Static so the field can be set with an explicit value without a Provider; it performs no null
   * check.
   */
  public static void injectRetrofitApiInterface(Act_LastPayDetails instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
