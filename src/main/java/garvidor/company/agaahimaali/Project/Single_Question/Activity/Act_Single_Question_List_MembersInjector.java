/*
 * Dagger member injector for Act_Single_Question_List: injectMembers takes one
 * RetrofitApiInterface from the provider and writes it straight into the activity's field.
 */
package garvidor.company.agaahimaali.Project.Single_Question.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Single_Question_List_MembersInjector implements MembersInjector<Act_Single_Question_List> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Single_Question_List_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Single_Question_List> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Single_Question_List_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Single_Question_List instance) {
    // Calls get on each injection; whether that returns a shared instance depends on the
    // provider's scope.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Assigns the field directly, so retrofitApiInterface must stay non-private and the activity
   * must stay in this package.
   */
  public static void injectRetrofitApiInterface(Act_Single_Question_List instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
