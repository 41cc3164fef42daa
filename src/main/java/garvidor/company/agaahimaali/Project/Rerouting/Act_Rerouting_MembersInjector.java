/*
 * Assigns the activity's retrofitInterface from a Provider. create wraps the provider, and
 * injectMembers fetches one instance per call and passes it to the static setter.
 */
package garvidor.company.agaahimaali.Project.Rerouting;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Rerouting_MembersInjector implements MembersInjector<Act_Rerouting> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Rerouting_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Rerouting> create(
          Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Rerouting_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Rerouting instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_Rerouting instance,
                                             RetrofitApiInterface retrofitInterface) {
    // Writes the field directly, which works because the field is package-private and this class
    // is in the same package.
    instance.retrofitInterface = retrofitInterface;
  }
}
