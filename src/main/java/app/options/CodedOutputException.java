/*
 * An IOException for running out of room while writing into a flat byte array, with variants that
 * take a detail message, a status code or a cause.
 */
package app.options;

import java.io.IOException;

public final class CodedOutputException extends IOException {

  public CodedOutputException(IndexOutOfBoundsException cause) {
    super(
        "CodedOutputStream was writing to a flat byte array and ran out of space.",
        cause);
  }

  public CodedOutputException(final String message) {
    super(message);
  }

  public CodedOutputException(String message, int statusCode, IOException e) {
    // Given "Upload failed" and 503, the message reads "Upload failed, status code: 503".
    super(message + ", status code: " + statusCode, e);
  }

  public CodedOutputException(final String message, IndexOutOfBoundsException indexOutOfBounds) {
    // The detail follows the fixed text after a colon and a space.
    super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), indexOutOfBounds);
  }

  public CodedOutputException() {}
}
