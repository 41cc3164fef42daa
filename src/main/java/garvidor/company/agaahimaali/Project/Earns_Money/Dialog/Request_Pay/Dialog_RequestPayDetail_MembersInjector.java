/*
 * Sets the package-private retrofitApiInterface field of a Dialog_RequestPayDetail from a
 * Provider. It must sit in the same package to reach that field. injectMembers calls provider.get
 * on every injection, so the provider's scoping decides whether instances are shared. The static
 * injectRetrofitApiInterface sets the field directly from a given instance.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Request_Pay;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Dialog_RequestPayDetail_MembersInjector implements MembersInjector<Dialog_RequestPayDetail> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_RequestPayDetail_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_RequestPayDetail> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_RequestPayDetail_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_RequestPayDetail instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Dialog_RequestPayDetail instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
