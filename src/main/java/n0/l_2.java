package n0;

import kotlin.jvm.functions.Function0;

/**
 * Ties a provider to its key and registry so it can later be removed.
 */
public final class l_2 {
  public final Function0 c;
  public final String b;
  public final m_2 a;

  public l_2(m_2 registry, String key, d_2 provider) {
    this.a = registry;
    this.b = key;
    this.c = provider;
  }
}
