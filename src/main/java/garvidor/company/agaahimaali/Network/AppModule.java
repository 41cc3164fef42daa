/*
 * Dagger module that holds the Application passed to its constructor and provides it as a
 * singleton binding.
 */
package garvidor.company.agaahimaali.Network;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application providesApplication() {
        return application;
    }
}
