/*
 * Registers WebViewModel with Hilt: one module binds the instance into the ViewModel-scoped map
 * under its class name, and the other adds that name to the activity-retained key set.
 */
package io.github.ralmerex.livekeyword.feature.web;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("io.github.ralmerex.livekeyword.feature.web.WebViewModel")
    public abstract ViewModel binds(WebViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on binds(), since both sides are matched by this
      // exact string.
      return "io.github.ralmerex.livekeyword.feature.web.WebViewModel";
    }
  }
}
