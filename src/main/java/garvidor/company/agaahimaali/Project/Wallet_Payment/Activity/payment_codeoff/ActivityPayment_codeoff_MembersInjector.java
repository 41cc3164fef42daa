/*
 * Injects a RetrofitApiInterface into an ActivityPayment_codeoff's retrofitInterface field, either
 * through an instance that holds a provider or by calling the static setter directly.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class ActivityPayment_codeoff_MembersInjector implements MembersInjector<ActivityPayment_codeoff> {
    /**
     * The provider is asked again on each injectMembers call, so whether instances share one
     * interface depends on how the provider is bound.
     */
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public ActivityPayment_codeoff_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<ActivityPayment_codeoff> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new ActivityPayment_codeoff_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(ActivityPayment_codeoff instance) {
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(ActivityPayment_codeoff instance, RetrofitApiInterface retrofitInterface) {
        // Writes the field directly, so retrofitInterface must be visible to this package; a null
        // argument is stored as it is.
        instance.retrofitInterface = retrofitInterface;
    }
}
