/*
 * Supplies Act_TrainList with its RetrofitApiInterface: injectMembers takes one instance from the
 * provider and writes it straight into the activity's package-visible field.
 */
package garvidor.company.agaahimaali.Project.Training.Activity.FreeTrain;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_TrainList_MembersInjector implements MembersInjector<Act_TrainList> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_TrainList_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_TrainList> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_TrainList_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_TrainList instance) {
    // get() is called once per injection; whether it returns a shared instance depends on the
    // provider's binding.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_TrainList instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
