/*
 * Checks that LineReader splits on LF and CRLF across refills and beyond its buffer, and throws at
 * an unterminated end, after close and for UTF-8.
 */
package io.text;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class LineReaderTest {
  @Test public void readsLfCrlfSplitAndLongLinesThenFailsAtEofAndAfterClose() throws Exception {
    // After the first two lines' 5 bytes, 8186 puts split's CR at byte 8192; longLine's 10000
    // bytes exceed that.
    String split = "s".repeat(8186), longLine = "y".repeat(10000);
    // The CR of split's CRLF is the buffer's last byte; its LF comes with the next read.
    byte[] in = ("a\nb\r\n" + split + "\r\n" + longLine + "\ntail").getBytes(IoUtils.CHARSET);
    LineReader reader = new LineReader(new ByteArrayInputStream(in), IoUtils.CHARSET);
    assertEquals("a", reader.readLine());
    assertEquals("b", reader.readLine());
    assertEquals(split, reader.readLine());
    assertEquals(longLine, reader.readLine());
    // tail has no line ending, so it is never returned.
    assertThrows(EOFException.class, reader::readLine);
    reader.close();
    assertThrows(IOException.class, reader::readLine);
    assertThrows(IllegalArgumentException.class,
        () -> new LineReader(new ByteArrayInputStream(in), StandardCharsets.UTF_8));
  }
}
