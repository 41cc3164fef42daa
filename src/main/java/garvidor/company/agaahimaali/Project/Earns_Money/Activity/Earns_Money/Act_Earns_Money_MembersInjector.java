/*
 * Gives Act_Earns_Money its API interface field for dependency injection. create builds an
 * injector around a provider, and injectMembers takes a value from that provider on each call and
 * writes it through the static helper. Whether that value is shared or new depends on the
 * provider's binding, which is not decided here.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.Earns_Money;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Earns_Money_MembersInjector implements MembersInjector<Act_Earns_Money> {
  /**
   * Queried once per injectMembers call, not at construction.
   */
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Earns_Money_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Earns_Money> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Earns_Money_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Earns_Money instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Writes the field directly, which only works because Act_Earns_Money declares it
   * package-visible rather than private.
   */
  public static void injectRetrofitApiInterface(Act_Earns_Money instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
