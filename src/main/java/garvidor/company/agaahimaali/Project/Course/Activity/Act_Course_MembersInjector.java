/*
 * Sets the retrofitApiInterface field of an Act_Course from a Dagger Provider. injectMembers asks
 * the provider for an instance on each call and passes it to the static
 * injectRetrofitApiInterface, which other code can also call with an instance it already holds.
 */
package garvidor.company.agaahimaali.Project.Course.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Course_MembersInjector implements MembersInjector<Act_Course> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Course_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Course> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Course_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Course instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_Course instance,
      RetrofitApiInterface retrofitApiInterface) {
    // Direct field write, so the field cannot be private to Act_Course.
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
