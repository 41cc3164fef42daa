/*
 * Dagger members injector that fills Act_Login's retrofitApiInterface field from a Provider. Each
 * injectMembers call asks the provider for a value, so whether instances are shared depends on the
 * provider's scope.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Login;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Login_MembersInjector implements MembersInjector<Act_Login> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Login_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider
  ) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Login> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Login_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Login instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class lives in Act_Login's
   * package.
   */
  public static void injectRetrofitApiInterface(Act_Login instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
