/*
 * Dagger members injector that sets the retrofitApiInterface field of an Act_Profile.
 * injectMembers asks the held provider for an instance on each call and passes it to the static
 * injectRetrofitApiInterface, which assigns the field directly, so that field must not be private.
 */
package garvidor.company.agaahimaali.Project.Profile.Show;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Profile_MembersInjector implements MembersInjector<Act_Profile> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Profile_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Profile> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Profile_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Profile instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_Profile instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
