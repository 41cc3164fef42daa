/*
 * Fills the retrofitApiInterface field of an Act_Course_Single_Voice from a Dagger Provider.
 * injectMembers fetches a value from the provider and hands it to the static
 * injectRetrofitApiInterface, which can also be called on its own with a ready instance.
 */
package garvidor.company.agaahimaali.Project.Course.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Course_Single_Voice_MembersInjector implements MembersInjector<Act_Course_Single_Voice> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Course_Single_Voice_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Course_Single_Voice> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Course_Single_Voice_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Course_Single_Voice instance) {
    // The provider's binding decides whether repeated calls share one instance or each get a new
    // one.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_Course_Single_Voice instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
