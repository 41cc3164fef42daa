/*
 * Fills the injected retrofitInterface field of a Dialog_SendPhone from a provider. The provider
 * is asked for a value on every injectMembers call.
 */
package garvidor.company.agaahimaali.Project.Introduce.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Dialog_SendPhone_MembersInjector implements MembersInjector<Dialog_SendPhone> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Dialog_SendPhone_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Dialog_SendPhone> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Dialog_SendPhone_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_SendPhone instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Writes the field directly, which is why retrofitInterface in Dialog_SendPhone cannot be
   * private.
   */
  public static void injectRetrofitInterface(Dialog_SendPhone instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
