/*
 * Copies a RetrofitApiInterface from a Provider into the retrofitInterface field of an
 * Act_AllFiles instance. create wraps a provider, and injectMembers asks it for a value on each
 * call.
 */
package garvidor.company.agaahimaali.Project.AllFiles;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_AllFiles_MembersInjector implements MembersInjector<Act_AllFiles> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_AllFiles_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_AllFiles> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_AllFiles_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_AllFiles instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_AllFiles instance,
      RetrofitApiInterface retrofitInterface) {
    // The field is assigned directly, so retrofitInterface in the activity cannot be private.
    instance.retrofitInterface = retrofitInterface;
  }
}
