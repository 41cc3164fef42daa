/*
 * Fills the injected retrofitInterface field of Act_WalletCharge from a provider. injectMembers
 * gets an instance from the provider and assigns it straight to the field, so that field cannot be
 * private.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.wallet_charge;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_WalletCharge_MembersInjector implements MembersInjector<Act_WalletCharge> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_WalletCharge_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_WalletCharge> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_WalletCharge_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_WalletCharge instance) {
    // Calls get() once per injection. Whether that returns a shared instance depends on the
    // provider's binding.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_WalletCharge instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
