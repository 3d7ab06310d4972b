/*
 * Parses one ZIP local file header from chunks that may split it anywhere. Bytes are buffered
 * until the fixed 30-byte part, and then the name and extra fields, are complete. consume takes a
 * chunk and returns how many bytes it used, or -1 when the header is still incomplete. build then
 * turns the buffered fields and bytes into a ZipEntry.
 */
package app.assetpack;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.zip.ZipFile;

public final class ZipEntryReader {
   public int bufferLength;
   public long compressedSize;
   public int compressionMethod;
   @Nullable
   public String entryName;
   public int nameLength;
   public boolean skipEntry;
   /**
    * Holds the first four header bytes read as an unsigned int; -1 means they have not been read
    * yet.
    */
   public long signatureOffset;
   public byte[] buffer = new byte[4096];
   /**
    * The header's end offset, 30 until the name and extra lengths are known.
    */
   public int entryEnd;

   public ZipEntryReader() {
      this.reset();
   }

   public final ZipEntry build() {
      int length = this.bufferLength;
      int end = this.entryEnd;
      if (length < end) {
         // The header is still partial, so the entry is built with the fourth argument true and
         // the state is kept so consuming can go on.
         return new ZipEntry(this.entryName, this.compressedSize, this.compressionMethod, true, this.skipEntry, Arrays.copyOf(this.buffer, length));
      } else {
         ZipEntry entry = new ZipEntry(this.entryName, this.compressedSize, this.compressionMethod, false, this.skipEntry, Arrays.copyOf(this.buffer, end));
         // Only a complete header resets the reader for the next entry.
         this.reset();
         return entry;
      }
   }

   public final int consume(byte[] data, int offset, int length) {
      int headerRead = this.fill(30, data, offset, length);
      // -1 means the whole chunk was copied but 30 bytes are still not buffered.
      if (headerRead == -1) {
         return -1;
      } else {
         if (this.signatureOffset == -1L) {
            long signature = ZipReader.readUnsignedInt(this.buffer, 0);
            this.signatureOffset = signature;
            // local file header signature
            if (signature == ZipFile.LOCSIG) {
               this.skipEntry = false;
               // These are the standard local header offsets: method at 8, compressed size at 18,
               // and name and extra lengths at 26 and 28.
               this.compressedSize = ZipReader.readUnsignedInt(this.buffer, 18);
               this.compressionMethod = ZipReader.readUnsignedShort(this.buffer, 8);
               this.nameLength = ZipReader.readUnsignedShort(this.buffer, 26);
               int extraLength = ZipReader.readUnsignedShort(this.buffer, 28);
               int headerEnd = this.nameLength + 30 + extraLength;
               this.entryEnd = headerEnd;
               int capacity = this.buffer.length;
               if (capacity < headerEnd) {
                  do {
                     // Doubles the buffer until the header fits; a 5000-byte header grows 4096 to
                     // 8192.
                     capacity += capacity;
                  } while (capacity < headerEnd);
                  this.buffer = Arrays.copyOf(this.buffer, capacity);
               }
            } else {
               // For any other signature, entryEnd stays 30, so build returns just those 30 bytes
               // flagged for skipping.
               this.skipEntry = true;
            }
         }

         // Continues just past the bytes the first fill took. For example, after a 20-byte chunk
         // returned -1, a 100-byte chunk with a 10-byte name takes 10 bytes, then 10 more, and
         // returns 20.
         int restRead = this.fill(this.entryEnd, data, offset + headerRead, length - headerRead);
         if (restRead == -1) {
            return -1;
         } else {
            int total = headerRead + restRead;
            if (!this.skipEntry && this.entryName == null) {
               // Decodes the name with the platform default charset.
               this.entryName = new String(this.buffer, 30, this.nameLength);
            }

            return total;
         }
      }
   }

   public final void reset() {
      this.bufferLength = 0;
      this.nameLength = -1;
      this.signatureOffset = -1L;
      this.skipEntry = false;
      this.entryEnd = 30;
      this.compressedSize = -1L;
      this.compressionMethod = -1;
      this.entryName = null;
   }

   /**
    * Copies at most target minus the buffered count. Returns 0 if the buffer is already full to
    * target, -1 if it is still short after taking all length bytes, and otherwise the number of
    * bytes copied.
    */
   public final int fill(int target, byte[] data, int offset, int length) {
      int current = this.bufferLength;
      if (current < target) {
         int count = Math.min(length, target - current);
         System.arraycopy(data, offset, this.buffer, this.bufferLength, count);
         this.bufferLength += count;
         if (this.bufferLength < target) {
            return -1;
         } else {
            return count;
         }
      } else {
         return 0;
      }
   }
}
