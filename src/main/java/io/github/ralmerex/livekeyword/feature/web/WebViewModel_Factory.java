/*
 * Builds a WebViewModel for Dagger, passing it the SavedStateHandle taken from the held provider.
 */
package io.github.ralmerex.livekeyword.feature.web;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WebViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WebViewModel get() {
    // The provider is queried on every get(); this factory caches neither the handle nor the view
    // model.
    return newInstance(savedStateHandleProvider.get());
  }

  public static WebViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WebViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Static entry point for callers that already hold a handle and need no provider.
   */
  public static WebViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new WebViewModel(savedStateHandle);
  }
}
