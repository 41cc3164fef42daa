/*
 * Supplies a `Dialog_Answer_Question` with its `RetrofitApiInterface` through field injection.
 * `injectMembers` takes a fresh value from the Dagger `Provider` and writes it straight into the
 * activity's package-visible field.
 */
package garvidor.company.agaahimaali.Project.Dialog_answer;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Dialog_Answer_Question_MembersInjector implements MembersInjector<Dialog_Answer_Question> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_Answer_Question_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_Answer_Question> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_Answer_Question_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_Answer_Question instance) {
    // The provider is queried on each injection, so scoping decides whether instances are shared.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Works only because the target field is non-private and in the same package.
   */
  public static void injectRetrofitApiInterface(Dialog_Answer_Question instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
