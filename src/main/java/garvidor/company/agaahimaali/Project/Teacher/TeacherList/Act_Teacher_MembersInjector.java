/*
 * Sets the retrofitApiInterface field of an Act_Teacher from a Provider. create wraps the
 * provider, and each injectMembers call takes a fresh value from it and passes it to the static
 * setter.
 */
package garvidor.company.agaahimaali.Project.Teacher.TeacherList;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Teacher_MembersInjector implements MembersInjector<Act_Teacher> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Teacher_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Teacher> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Teacher_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Teacher instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Writes the field directly, so Act_Teacher must keep retrofitApiInterface visible within this
   * package.
   */
  public static void injectRetrofitApiInterface(Act_Teacher instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
