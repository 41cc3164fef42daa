/*
 * Fills the retrofitInterface field of an Act_Single_Question with a RetrofitApiInterface taken
 * from a Provider. create wraps the provider, and each injectMembers call asks the provider for a
 * value and hands it to the static setter.
 */
package garvidor.company.agaahimaali.Project.Teacher.Single_Question;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Single_Question_MembersInjector implements MembersInjector<Act_Single_Question> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Single_Question_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Single_Question> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Single_Question_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Single_Question instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Assigns the field directly, so retrofitInterface must be visible within this package; callers
   * may also pass a value that did not come from the provider.
   */
  public static void injectRetrofitInterface(Act_Single_Question instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
