package io.github.ralmerex.livekeyword.feature.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule adds to the set. A mismatch leaves
     * HomeViewModel unreachable by its class name.
     */
    @Binds
    @IntoMap
    @StringKey("io.github.ralmerex.livekeyword.feature.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.github.ralmerex.livekeyword.feature.home.HomeViewModel";
    }
  }
}
