/*
 * Hands an Act_SubSet its API interface. create builds an injector around a Provider, and
 * injectMembers fetches one instance per call. It passes that instance to the static setter, which
 * assigns the activity's retrofitInterface field, used by getData.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.SubSet;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_SubSet_MembersInjector implements MembersInjector<Act_SubSet> {
  /**
   * Asked for a value on every injectMembers call; nothing is cached here.
   */
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_SubSet_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_SubSet> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_SubSet_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_SubSet instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Static so an explicit instance can be assigned without a Provider; no null check is made.
   */
  public static void injectRetrofitInterface(Act_SubSet instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
