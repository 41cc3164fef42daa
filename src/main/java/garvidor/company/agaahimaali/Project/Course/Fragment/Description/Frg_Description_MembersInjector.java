/*
 * Fills the package-private retrofitApiInterface field of Frg_Description. injectMembers takes a
 * value from the Provider each time it runs and writes it through the static
 * injectRetrofitApiInterface helper, which can also be called directly with an instance. create
 * builds the injector the same way the constructor does.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.Description;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Frg_Description_MembersInjector implements MembersInjector<Frg_Description> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Description_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Description> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Description_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Description instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_Description instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
