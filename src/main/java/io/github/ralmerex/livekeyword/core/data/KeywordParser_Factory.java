/*
 * Builds KeywordParser objects for Dagger; create() hands out one shared factory, and each get()
 * makes a new parser with no dependencies.
 */
package io.github.ralmerex.livekeyword.core.data;

import dagger.internal.Factory;

public final class KeywordParser_Factory implements Factory<KeywordParser> {
  @Override
  public KeywordParser get() {
    return newInstance();
  }

  public static KeywordParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeywordParser newInstance() {
    return new KeywordParser();
  }

  /**
   * Loaded only on the first create() call, so the JVM builds the shared factory lazily and once.
   */
  private static final class InstanceHolder {
    private static final KeywordParser_Factory INSTANCE = new KeywordParser_Factory();
  }
}
