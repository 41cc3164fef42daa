/*
 * Supplies networking and storage objects to a Dagger graph: default SharedPreferences, a disk
 * cache under the app cache directory, a lenient Gson, an OkHttpClient that uses that cache, a
 * Retrofit built from the Gson and the client, and a Glide RequestManager. The only state is the
 * base URL passed in at construction, and every Retrofit built here targets it. Each provider is
 * @Singleton, so within one component each object is built once and then reused.
 */
package garvidor.company.agaahimaali.Network;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {

    /**
     * Fixed at construction. Retrofit throws IllegalArgumentException at build time if this cannot
     * be parsed as an HTTP URL.
     */
    private final String baseUrl;

    public NetModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    public SharedPreferences providesSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    public Cache provideOkHttpCache(Application application) {
        // The size limit is 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB). OkHttp evicts older
        // entries once the directory passes that size.
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // Lenient mode lets Gson accept slightly malformed JSON instead of throwing.
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Cache cache, SharedPreferences sharedPreferences) {
        // Read and connect timeouts are each 60 seconds. The write timeout keeps OkHttp's default.
        return new OkHttpClient.Builder()
                .cache(cache)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // The RxJava2 adapter lets interface methods return RxJava types such as
        // Observable<Response<T>>, and bodies are decoded with the lenient Gson above.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    public RequestManager glide(Application application) {
        // Bound to the Application rather than an Activity, so loads through this manager follow
        // the application lifecycle.
        return Glide.with(application);
    }
}
