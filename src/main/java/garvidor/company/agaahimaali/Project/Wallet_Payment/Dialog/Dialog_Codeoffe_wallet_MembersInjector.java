/*
 * Supplies the retrofitInterface field of a Dialog_Codeoffe_wallet from a Provider of
 * RetrofitApiInterface, for Dagger's members injection. injectMembers takes a value from the
 * provider on each call and passes it to the static injectRetrofitInterface, which writes the
 * package-private field directly. The activity builds its presenter from that field in onCreate,
 * so the assignment must happen before then.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Dialog_Codeoffe_wallet_MembersInjector implements MembersInjector<Dialog_Codeoffe_wallet> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Dialog_Codeoffe_wallet_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Dialog_Codeoffe_wallet> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Dialog_Codeoffe_wallet_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_Codeoffe_wallet instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Dialog_Codeoffe_wallet instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
