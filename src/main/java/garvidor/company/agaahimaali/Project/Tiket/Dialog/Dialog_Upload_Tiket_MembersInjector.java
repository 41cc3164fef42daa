/*
 * Supplies Dialog_Upload_Tiket's injected RetrofitApiInterface. Each injectMembers call takes one
 * instance from the provider and assigns it through the static helper.
 */
package garvidor.company.agaahimaali.Project.Tiket.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Dialog_Upload_Tiket_MembersInjector implements MembersInjector<Dialog_Upload_Tiket> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_Upload_Tiket_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_Upload_Tiket> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_Upload_Tiket_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_Upload_Tiket instance) {
    // get() is called on every injection. Whether the same instance comes back depends on the
    // provider's scope.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Dialog_Upload_Tiket instance,
      RetrofitApiInterface retrofitApiInterface) {
    // Writes the field directly, which is why retrofitApiInterface cannot be private in the
    // activity.
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
