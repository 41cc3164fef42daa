/*
 * Sets the fragment's retrofitApiInterface field from a Provider. create wraps the provider, and
 * injectMembers fetches a value and passes it to the static injectRetrofitApiInterface, which
 * writes the package-visible field directly.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.CommentDiscuss;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Frg_Comment_Discuss_MembersInjector implements MembersInjector<Frg_Comment_Discuss> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Comment_Discuss_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Comment_Discuss> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Comment_Discuss_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Comment_Discuss instance) {
    // get() runs once per injection, so whether fragments share an instance depends on the
    // provider's scope.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_Comment_Discuss instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
