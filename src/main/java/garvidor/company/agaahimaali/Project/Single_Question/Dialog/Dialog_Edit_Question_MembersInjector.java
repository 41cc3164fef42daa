/*
 * Assigns the RetrofitApiInterface dependency to a Dialog_Edit_Question instance through its
 * package-private field.
 */
package garvidor.company.agaahimaali.Project.Single_Question.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Dialog_Edit_Question_MembersInjector implements MembersInjector<Dialog_Edit_Question> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_Edit_Question_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_Edit_Question> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_Edit_Question_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_Edit_Question instance) {
    // Asks the provider for an instance on every call, so whether the activity gets a shared or a
    // new object depends on the provider's scope.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Static so a caller can inject a value it already holds, without going through a provider.
   */
  public static void injectRetrofitApiInterface(Dialog_Edit_Question instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
