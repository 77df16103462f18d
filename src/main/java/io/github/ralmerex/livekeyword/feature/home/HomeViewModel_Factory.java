/*
 * Builds a HomeViewModel for Dagger by taking a KeywordParser from the held provider and passing
 * it to the constructor.
 */
package io.github.ralmerex.livekeyword.feature.home;

import dagger.internal.Factory;

import io.github.ralmerex.livekeyword.core.data.KeywordParser;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<KeywordParser> keywordParserProvider;

  public HomeViewModel_Factory(Provider<KeywordParser> keywordParserProvider) {
    this.keywordParserProvider = keywordParserProvider;
  }

  @Override
  public HomeViewModel get() {
    // The provider is asked on every get(), so the parser binding's scope, not this factory,
    // decides whether parsers are shared.
    return newInstance(keywordParserProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<KeywordParser> keywordParserProvider) {
    return new HomeViewModel_Factory(keywordParserProvider);
  }

  public static HomeViewModel newInstance(KeywordParser keywordParser) {
    return new HomeViewModel(keywordParser);
  }
}
