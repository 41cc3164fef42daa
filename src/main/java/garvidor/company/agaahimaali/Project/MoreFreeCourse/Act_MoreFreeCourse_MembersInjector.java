/*
 * Dagger members injector for Act_MoreFreeCourse. Each call to injectMembers takes a
 * RetrofitApiInterface from the provider and writes it into the activity's retrofitInterface
 * field. That field cannot be private, because injectRetrofitInterface assigns it directly from
 * this class in the same package.
 */
package garvidor.company.agaahimaali.Project.MoreFreeCourse;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_MoreFreeCourse_MembersInjector implements MembersInjector<Act_MoreFreeCourse> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_MoreFreeCourse_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_MoreFreeCourse> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_MoreFreeCourse_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_MoreFreeCourse instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_MoreFreeCourse instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
