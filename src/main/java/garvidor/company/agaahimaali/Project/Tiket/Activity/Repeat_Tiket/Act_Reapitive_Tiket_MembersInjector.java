/*
 * Fills the activity's single injected field, retrofitApiInterface. injectMembers takes a value
 * from the provider on each call and passes it to the static helper, which writes the field
 * directly. Because of this the field cannot be private.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Repeat_Tiket;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Reapitive_Tiket_MembersInjector implements MembersInjector<Act_Reapitive_Tiket> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Reapitive_Tiket_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Reapitive_Tiket> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Reapitive_Tiket_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Reapitive_Tiket instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Writes the field with no null check; whatever the provider returned is stored.
   */
  public static void injectRetrofitApiInterface(Act_Reapitive_Tiket instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
