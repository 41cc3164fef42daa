/*
 * Adapts NetModule's glide method into a Factory that produces a Glide RequestManager from the
 * Application supplied by its provider. Each get calls the module again; the DoubleCheck wrapper
 * in DaggerNetComponent is what keeps a single RequestManager.
 */
package garvidor.company.agaahimaali.Network;

import android.app.Application;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_GlideFactory implements Factory<RequestManager> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_GlideFactory(
      NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RequestManager get() {
    return glide(module, applicationProvider.get());
  }

  public static NetModule_GlideFactory create(
      NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_GlideFactory(module, applicationProvider);
  }

  public static RequestManager glide(NetModule instance,
      Application application) {
    // A null RequestManager from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.glide(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
