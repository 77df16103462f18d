package io.github.ralmerex.livekeyword.feature.web;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay identical to the string KeyModule.provide() returns, or WebViewModel
     * cannot be looked up.
     */
    @Binds
    @IntoMap
    @StringKey("io.github.ralmerex.livekeyword.feature.web.WebViewModel")
    public abstract ViewModel binds(WebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.github.ralmerex.livekeyword.feature.web.WebViewModel";
    }
  }
}
