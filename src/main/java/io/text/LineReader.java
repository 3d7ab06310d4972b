package io.text;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads LF- or CRLF-terminated lines through one 8 KiB buffer; readLine and close lock on the
 * stream.
 */
public final class LineReader implements Closeable {
  private static final byte LF = '\n';

  public final InputStream stream;
  public final Charset charset;
  public byte[] buffer;
  public int pos;
  public int end;

  /**
   * Creates a new instance that will read lines from the given {@code InputStream} and convert them
   * into characters using the given {@code charset}, with an 8 KiB internal buffer.
   *
   * @param in stream from which to read lines
   * @param charset charset used to decode bytes
   * @throws IllegalArgumentException if the specified charset is not supported
   */
  public LineReader(InputStream in, Charset charset) {
    // Only IoUtils.CHARSET is accepted, so later decoding by charset.name() cannot fail.
    if (!charset.equals(IoUtils.CHARSET)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }
    this.stream = in;
    this.charset = charset;
    this.buffer = new byte[8192];
  }

  /**
   * Reads the next chunk of the stream into the byte buffer, starting at its beginning.
   *
   * @throws EOFException if the stream has ended
   * @throws IOException if an I/O error occurs
   */
  public void fillBuffer() throws IOException {
    int result = stream.read(buffer, 0, buffer.length);
    if (result == -1) throw new EOFException();
    pos = 0;
    end = result;
  }

  /**
   * Returns the next line of text available from this reader.  A line ends with {@code '\n'} or
   * {@code "\r\n"}; the returned string does not include that sequence.
   *
   * @return the contents of the line
   * @throws EOFException if the stream ends before a line is complete
   * @throws IOException if an I/O error occurs or the reader is closed
   */
  public String readLine() throws IOException {
    synchronized (stream) {
      if (buffer == null) {
        throw new IOException("LineReader is closed");
      }
      if (pos >= end) {
        fillBuffer();
      }
      for (int i = pos; i != end; ++i) {
        if (buffer[i] == LF) {
          int lineEnd = i;
          // i != pos stops the check reading buffer[pos-1], a byte of the previous line.
          if (i != pos && buffer[i-1] == '\r') {
            lineEnd--;  // do not include CR if it was part of CRLF sequence
          }
          String res = new String(buffer, pos, lineEnd - pos, charset.name());
          pos = i + 1;
          return res;
        }
      }

      // Slow path: buffer doesn't contain \n, and need to read more
      // Collect the rest of the line in a growable buffer with some extra space.
      ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
        @Override public final String toString() {
          int length = count;
          // A CR at the end of the collected bytes is the first half of a CRLF split across reads.
          if (length > 0 && buf[length - 1] == '\r') {
            length--;
          }
          try {
            return new String(buf, 0, length, charset.name());
          } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e); // Charset was already validated
          }
        }
      };

      while(true) {
        out.write(buffer, pos, end-pos);
        // Mark unfilled so that new data is fetched.
        end = -1;
        // On EOF the bytes already copied to out are dropped; pos >= end makes the next readLine
        // refill first.
        fillBuffer();
        for (int i = pos; i != end; ++i) {
          if (buffer[i] == LF) {
            if (i != pos) {
              out.write(buffer, pos, i - pos);
            }
            pos = i + 1;
            return out.toString();
          }
        }
      }
    }
  }

  @Override public void close() throws IOException {
    synchronized (stream) {
      if (buffer != null) {
        // Nulling the buffer makes close idempotent and makes later readLine calls throw.
        buffer = null;
        stream.close();
      }
    }
  }
}
