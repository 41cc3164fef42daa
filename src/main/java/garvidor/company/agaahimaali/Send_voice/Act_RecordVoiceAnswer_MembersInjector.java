/*
 * Sets the activity's retrofitApiInterface field from a Provider, and asks the provider for a
 * value again on every injectMembers call. The create factory and the static setter let callers
 * inject either through a Provider or with an instance they already have.
 */
package garvidor.company.agaahimaali.Send_voice;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public final class Act_RecordVoiceAnswer_MembersInjector implements MembersInjector<Act_RecordVoiceAnswer> {

    /**
     * Holds the provider rather than a resolved value, so each injection asks it anew, and the
     * provider decides whether that value is shared.
     */
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;


    public Act_RecordVoiceAnswer_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider){
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }


    public static  MembersInjector<Act_RecordVoiceAnswer> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider){
        return  new Act_RecordVoiceAnswer_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_RecordVoiceAnswer instance) {
        injectRetrofitApiInterface(instance , retrofitApiInterfaceProvider.get());

    }
    public static void injectRetrofitApiInterface(Act_RecordVoiceAnswer instance , RetrofitApiInterface retrofitApiInterface){
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}
