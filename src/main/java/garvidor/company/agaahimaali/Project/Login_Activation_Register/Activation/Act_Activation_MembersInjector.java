/*
 * Dagger members injector that fills Act_Activation's @Inject retrofitApiInterface field. create
 * wraps a Provider. injectMembers takes one value from it on each call and assigns it through the
 * static injectRetrofitApiInterface.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Activation;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Activation_MembersInjector
    implements MembersInjector<Act_Activation> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Activation_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Activation> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Activation_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Activation instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Act_Activation instance, RetrofitApiInterface retrofitApiInterface) {
    // Writes the field directly, which works because it has package access and both classes share
    // a package.
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
