/*
 * Checks that ZipEntryReader collects a local file header, even when its bytes arrive one at a
 * time, and that it marks a block which does not start with the signature as skipped.
 */
package app.assetpack;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class ZipEntryReaderTest {
   // A local file header for "a.txt" with 2 extra bytes (37 bytes), then a 30-byte block of zeros.
   private static byte[] data() {
      ByteBuffer b = ByteBuffer.allocate(67).order(ByteOrder.LITTLE_ENDIAN);
      // Offset 8 holds the method, 18 the compressed size, 26 the name length and 28 the extra
      // length, so the header spans 30 + 5 + 2 = 37 bytes.
      b.putInt(0x04034b50).putShort(8, (short) 8).putInt(18, 0xFFFFFFF0);
      b.putShort(26, (short) 5).putShort(28, (short) 2).position(30);
      b.put("a.txt".getBytes());
      return b.array();
   }

   @Test
   public void collectsHeaderThenPassesOverBlockThatIsNoHeader() {
      byte[] data = data();
      ZipEntryReader reader = new ZipEntryReader();
      assertEquals(37, reader.consume(data, 0, data.length));
      ZipEntry entry = reader.build();
      assertFalse(entry.partial);
      assertFalse(entry.skipped);
      assertEquals("a.txt", entry.name);
      // 0xFFFFFFF0 comes back as the unsigned 4294967280, not as a negative int.
      assertEquals(0xFFFFFFF0L, entry.compressedSize);
      assertEquals(8, entry.compressionMethod);
      assertEquals(37, entry.headerBytes.length);

      assertEquals(30, reader.consume(data, 37, 30));
      entry = reader.build();
      assertTrue(entry.skipped);
      assertFalse(entry.partial);
      assertNull(entry.name);
   }

   @Test
   public void headerSplitByteByByteStaysPartialUntilWhole() {
      byte[] data = data();
      ZipEntryReader reader = new ZipEntryReader();
      for (int i = 0; i < 36; i++) {
         // Until all 37 bytes are in, consume returns -1; the 37th byte completes the header, so
         // that call uses 1 byte.
         assertEquals(-1, reader.consume(data, i, 1));
      }
      ZipEntry entry = reader.build();
      assertTrue(entry.partial);
      assertEquals(36, entry.headerBytes.length);
      assertEquals(1, reader.consume(data, 36, 1));
      entry = reader.build();
      assertFalse(entry.partial);
      assertEquals("a.txt", entry.name);
   }
}
