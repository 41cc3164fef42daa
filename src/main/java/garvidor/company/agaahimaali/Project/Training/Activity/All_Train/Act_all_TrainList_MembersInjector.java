/*
 * Dagger members injector for Act_all_TrainList. create builds one around a provider.
 * injectMembers takes a RetrofitApiInterface from that provider on each call and stores it in the
 * activity's retrofitInterface field, using the static helper that callers may also use directly
 * with their own value.
 */
package garvidor.company.agaahimaali.Project.Training.Activity.All_Train;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_all_TrainList_MembersInjector implements MembersInjector<Act_all_TrainList> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_all_TrainList_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_all_TrainList> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_all_TrainList_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_all_TrainList instance) {
    // The provider is asked at injection time, so its scope decides whether the same instance is
    // reused.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_all_TrainList instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
