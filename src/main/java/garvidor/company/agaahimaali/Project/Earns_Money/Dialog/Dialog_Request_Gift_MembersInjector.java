/*
 * Sets the retrofitApiInterface field of a Dialog_Request_Gift from a Dagger Provider.
 * injectMembers asks the provider for a value on each call and passes it to
 * injectRetrofitApiInterface, which assigns the field directly. That field must therefore stay
 * non-private and in this package.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Dialog_Request_Gift_MembersInjector implements MembersInjector<Dialog_Request_Gift> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_Request_Gift_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_Request_Gift> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_Request_Gift_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_Request_Gift instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Dialog_Request_Gift instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
