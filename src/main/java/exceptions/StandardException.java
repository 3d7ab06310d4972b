/*
 * Checked exception, so callers must catch or declare it; it carries only a message.
 */
package exceptions;

/**
 * An exception that keeps its message.
 */
public class StandardException extends Exception {
   public StandardException(String message) {
      super(message);
   }
}
