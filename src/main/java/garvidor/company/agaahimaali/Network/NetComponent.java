/*
 * Singleton-scoped parent graph whose three methods are the only objects dependent components such
 * as ApplicationComponent can inject.
 */
package garvidor.company.agaahimaali.Network;

import android.content.SharedPreferences;

import com.bumptech.glide.RequestManager;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface NetComponent {

    Retrofit retrofit();
    RequestManager glide();
    SharedPreferences sharedPreferences();


}
