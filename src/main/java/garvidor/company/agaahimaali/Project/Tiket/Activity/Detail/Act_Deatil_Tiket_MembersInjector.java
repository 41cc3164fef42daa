/*
 * Dagger members injector that fills the retrofitApiInterface field of Act_Deatil_Tiket. An
 * instance built with a provider takes one value from it on each injectMembers call and writes it
 * through the static helper. That helper can also be called directly with a value obtained
 * elsewhere.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Deatil_Tiket_MembersInjector implements MembersInjector<Act_Deatil_Tiket> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Deatil_Tiket_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Deatil_Tiket> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Deatil_Tiket_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Deatil_Tiket instance) {
    // Provider.get runs at injection time, so the provider's scope decides which instance ends up
    // in the field.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_Deatil_Tiket instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
