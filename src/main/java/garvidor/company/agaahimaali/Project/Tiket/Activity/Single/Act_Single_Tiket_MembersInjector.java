/*
 * Dagger member injector that fills the activity's retrofitInterface field from a Provider.
 * injectMembers asks the provider for a value on each call and passes it to the static setter,
 * which assigns the field directly.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Single;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Single_Tiket_MembersInjector implements MembersInjector<Act_Single_Tiket> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Single_Tiket_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Single_Tiket> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Single_Tiket_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Single_Tiket instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_Single_Tiket instance,
      RetrofitApiInterface retrofitInterface) {
    // The field is written from outside the class, so it must stay non-private.
    instance.retrofitInterface = retrofitInterface;
  }
}
