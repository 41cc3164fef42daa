/*
 * Fills Act_Buy_AbleDiscuss's @Inject field from a Provider of RetrofitApiInterface. injectMembers
 * asks the provider for a value on every call and writes it through the static helper. The helper
 * can assign the field directly because that field is package-private and this class shares its
 * package.
 */
package garvidor.company.agaahimaali.Project.Teacher.BuyAbleDiscuss;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_Buy_AbleDiscuss_MembersInjector implements MembersInjector<Act_Buy_AbleDiscuss> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_Buy_AbleDiscuss_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_Buy_AbleDiscuss> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_Buy_AbleDiscuss_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Buy_AbleDiscuss instance) {
        // Provider.get runs on each injection, so whether instances are shared depends on the
        // component that supplies the provider.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_Buy_AbleDiscuss instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}
