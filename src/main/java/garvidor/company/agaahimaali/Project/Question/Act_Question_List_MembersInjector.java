/*
 * Sets the activity's retrofitApiInterface field from a Provider. create wraps the provider in an
 * injector. Each injectMembers call takes one value from the provider and hands it to the static
 * injectRetrofitApiInterface, which writes the package-private field directly.
 */
package garvidor.company.agaahimaali.Project.Question;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

@SuppressWarnings("ALL")
public final class Act_Question_List_MembersInjector
        implements MembersInjector<Act_Question_List> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_Question_List_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {

        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_Question_List> create(
            Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_Question_List_MembersInjector(retrofitApiInterfaceProvider);
    }


    @Override
    public void injectMembers(Act_Question_List instance) {
        // get is called on every injection, so whether instances are shared depends on the
        // provider.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_Question_List instance,
                                                 RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }



}
