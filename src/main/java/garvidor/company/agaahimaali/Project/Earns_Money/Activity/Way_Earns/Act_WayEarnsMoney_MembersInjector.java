/*
 * Dagger member injector for the activity. It holds a provider of RetrofitApiInterface, and on
 * injectMembers it fetches one instance and writes it into the activity's package-visible field.
 * The static helper lets a component set that field directly.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.Way_Earns;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_WayEarnsMoney_MembersInjector implements MembersInjector<Act_WayEarnsMoney> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_WayEarnsMoney_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_WayEarnsMoney> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_WayEarnsMoney_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_WayEarnsMoney instance) {
    // get() is called once per injection, so the activity receives whatever instance the provider
    // yields at that moment.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Act_WayEarnsMoney instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
