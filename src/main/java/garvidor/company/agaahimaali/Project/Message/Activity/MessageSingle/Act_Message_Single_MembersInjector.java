/*
 * Sets the injected RetrofitApiInterface field on an Act_Message_Single. create wraps a Provider,
 * and each injectMembers call asks the provider for an instance and passes it to
 * injectRetrofitInterface. That method writes the activity's package-visible field directly, so
 * retrofitInterface in the activity cannot be made private without breaking this class.
 */
package garvidor.company.agaahimaali.Project.Message.Activity.MessageSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Act_Message_Single_MembersInjector implements MembersInjector<Act_Message_Single> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Message_Single_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Message_Single> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Message_Single_MembersInjector(retrofitInterfaceProvider);}

  @Override
  public void injectMembers(Act_Message_Single instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_Message_Single instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
