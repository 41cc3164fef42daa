/*
 * Fills the retrofitInterface field of a Dialog_Codeoff with a RetrofitApiInterface taken from a
 * Provider, for Dagger's members injection. create only wraps the provider. injectMembers fetches
 * a value and hands it to the static injectRetrofitInterface, which assigns the field directly, so
 * that field cannot be private.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Dialog_Codeoff_MembersInjector implements MembersInjector<Dialog_Codeoff> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Dialog_Codeoff_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Dialog_Codeoff> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Dialog_Codeoff_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_Codeoff instance) {
    // get() runs on every injection, so whether two dialogs share one interface depends on the
    // provider's scope.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Dialog_Codeoff instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
