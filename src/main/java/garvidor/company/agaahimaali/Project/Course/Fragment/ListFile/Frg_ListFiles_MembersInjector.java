/*
 * Fills the retrofitApiInterface field of a Frg_ListFiles with a RetrofitApiInterface taken from a
 * Provider, following Dagger's MembersInjector contract. create wraps a provider, injectMembers
 * pulls a value from it, and the static injectRetrofitApiInterface assigns that value to the
 * field.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.ListFile;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Frg_ListFiles_MembersInjector implements MembersInjector<Frg_ListFiles>
{
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_ListFiles_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider)
    {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_ListFiles> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider)
    {
        return new Frg_ListFiles_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_ListFiles instance)
    {
        // The provider is asked for a value on every injection, so whether fragments share one
        // instance depends on the provider's scope.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Frg_ListFiles instance, RetrofitApiInterface retrofitApiInterface)
    {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}
