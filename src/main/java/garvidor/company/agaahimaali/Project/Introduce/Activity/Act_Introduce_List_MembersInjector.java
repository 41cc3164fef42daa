/*
 * Dagger member injector that fills the activity's retrofitInterface field from a Provider.
 * injectMembers asks the provider for an instance on each call and hands it to the static
 * injectRetrofitInterface.
 */
package garvidor.company.agaahimaali.Project.Introduce.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Introduce_List_MembersInjector implements MembersInjector<Act_Introduce_List> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Introduce_List_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Introduce_List> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Introduce_List_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Introduce_List instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_Introduce_List instance,
      RetrofitApiInterface retrofitInterface) {
    // Works only because the field is package-private and this class shares the activity's
    // package.
    instance.retrofitInterface = retrofitInterface;
  }
}
