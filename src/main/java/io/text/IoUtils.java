/*
 * Holds the charset constant; the private constructor keeps the class from being instantiated.
 */
package io.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * I/O constants shared by the readers of this package.
 */
public final class IoUtils {
  /** The one charset LineReader decodes with. */
  public static final Charset CHARSET = StandardCharsets.US_ASCII;

  private IoUtils() {
  }
}
