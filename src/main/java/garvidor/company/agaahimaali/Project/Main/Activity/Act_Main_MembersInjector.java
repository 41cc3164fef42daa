/*
 * Fills Act_Main's injected retrofitInterface field from a provider. create and the constructor
 * only store the provider, and the static method does the assignment, so the field must not be
 * private and must be in this package.
 */
package garvidor.company.agaahimaali.Project.Main.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Main_MembersInjector implements MembersInjector<Act_Main> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Main_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Main> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Main_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Main instance) {
    // A value is taken from the provider on each call, so injecting an activity again replaces its
    // interface.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_Main instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
