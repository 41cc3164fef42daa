/*
 * Fills the retrofitApiInterface field of an Act_Discuss from a Dagger Provider. injectMembers
 * fetches a value from the provider on each call and delegates to the static setter, which can
 * also be called directly.
 */
package garvidor.company.agaahimaali.Project.Course.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Discuss_MembersInjector implements MembersInjector<Act_Discuss> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Discuss_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Discuss> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Discuss_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Discuss instance) {
    // The provider is queried at injection time, not when the injector is created.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_Discuss instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
