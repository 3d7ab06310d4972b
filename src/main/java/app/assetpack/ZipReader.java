/*
 * Static helpers that read unsigned little-endian values, low byte first, from a byte array.
 */
package app.assetpack;

/**
 * Reads the little-endian numbers of the zip format.
 */
public final class ZipReader {
   private ZipReader() {
   }

   public static long readUnsignedInt(byte[] data, int offset) {
      // Joins two shorts with the high one shifted up 16 bits. The long mask undoes the int sign
      // extension of values at or above 0x80000000, so bytes 01 02 03 04 give 0x04030201.
      return (readUnsignedShort(data, offset + 2) << 16 | readUnsignedShort(data, offset)) & 0xFFFFFFFFL;
   }

   public static int readUnsignedShort(byte[] data, int offset) {
      // Masking with 0xFF turns signed bytes unsigned, so bytes 0x34 0x12 give 0x1234 and byte -1
      // counts as 255.
      return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
   }
}
