/*
 * Dagger members injector that fills the activity's @Inject retrofitApiInterface field.
 * injectMembers takes a value from the provider on each call and passes it to the static helper,
 * which assigns the field directly. That direct assignment from another class only compiles
 * because the field is not private.
 */
package garvidor.company.agaahimaali.Project.All_Tickets;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_All_Tickets_Supporter_MembersInjector implements MembersInjector<Act_All_Tickets_Supporter> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_All_Tickets_Supporter_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_All_Tickets_Supporter> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_All_Tickets_Supporter_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_All_Tickets_Supporter instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_All_Tickets_Supporter instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
