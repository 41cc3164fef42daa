/*
 * Fills Act_Message's injected retrofitInterface field. injectMembers pulls an instance from the
 * Provider on every call and passes it to the static helper, which assigns the package-private
 * field directly. The Provider's own binding decides whether repeated calls return the same
 * instance.
 */
package garvidor.company.agaahimaali.Project.Message.Activity.Message;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Message_MembersInjector implements MembersInjector<Act_Message> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Message_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Message> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Message_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Message instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Act_Message instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
