/*
 * Sets the retrofitInterface field of an Act_FreeCourse from a Provider. injectMembers asks the
 * provider for an instance on every call, and the static injectRetrofitInterface writes the field
 * directly. The field must therefore stay visible within this package, and it holds nothing until
 * injection runs.
 */
package garvidor.company.agaahimaali.Project.FreeCourse.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_FreeCourse_MembersInjector implements MembersInjector<Act_FreeCourse> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_FreeCourse_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_FreeCourse> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_FreeCourse_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_FreeCourse instance) {
    // Each call fetches from the provider. Whether that gives a new or a shared instance depends
    // on how the provider is scoped.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_FreeCourse instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
