/*
 * Joins first, the decimal longValue and second; for example (t=, 42, ms) gives t=42ms.
 */
package androidx.camera.core;

public final class i {
  public static StringBuilder a(String first, long longValue, String second) {
    return new StringBuilder().append(first).append(longValue).append(second);
  }
}
