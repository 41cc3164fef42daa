/*
 * Sets the activity's retrofitApiInterface field through Dagger. create wraps a provider in an
 * injector, and each injectMembers call asks that provider for an instance and assigns it through
 * the static injectRetrofitApiInterface, which can also be called directly with a ready instance.
 */
package garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Train_Single_MembersInjector implements MembersInjector<Act_Train_Single> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Train_Single_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Train_Single> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Train_Single_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Train_Single instance) {
    // get() is called once per injection, so whether injected instances repeat depends on the
    // provider's binding.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_Train_Single instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
