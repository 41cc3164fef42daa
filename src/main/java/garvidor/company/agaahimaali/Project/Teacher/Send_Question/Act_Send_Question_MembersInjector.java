/*
 * Fills the activity's retrofitApiInterface field for Dagger. create wraps a Provider, and
 * injectMembers asks it for an instance and assigns the field directly. The field is
 * package-private, so this class must stay in the activity's package.
 */
package garvidor.company.agaahimaali.Project.Teacher.Send_Question;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Send_Question_MembersInjector implements MembersInjector<Act_Send_Question> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Send_Question_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Send_Question> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Send_Question_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Send_Question instance) {
    // get() is called on each injection; whether it returns a shared instance depends on the
    // provider.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_Send_Question instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
