/*
 * Supplies the RetrofitApiInterface binding by having the shared Retrofit instance build an
 * implementation of that interface.
 */
package garvidor.company.agaahimaali.Network;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class ApplicationModule {

    @Provides
    public RetrofitApiInterface providesRetrofitApiInterface(Retrofit retrofit) {
        return retrofit.create(RetrofitApiInterface.class);
    }
}
