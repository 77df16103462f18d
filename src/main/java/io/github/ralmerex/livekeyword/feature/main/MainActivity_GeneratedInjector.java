package io.github.ralmerex.livekeyword.feature.main;

public interface MainActivity_GeneratedInjector {
  /**
   * This fills MainActivity's injected members. It must run before any of those members are read.
   */
  void injectMainActivity(MainActivity mainActivity);
}
