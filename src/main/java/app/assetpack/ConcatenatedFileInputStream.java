/*
 * Reads a sequence of files as one stream. Each file is opened only when the one before it is
 * exhausted, and closed when reading moves past it. Every read path goes through advanceStream,
 * which swaps in the next file. A null currentStream means the whole sequence is finished.
 */
package app.assetpack;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileInputStream extends InputStream {
   public final Enumeration<File> files;
   @Nullable
   public FileInputStream currentStream;

   public ConcatenatedFileInputStream(Enumeration<File> files) throws IOException {
      this.files = files;
      // Opens the first file right away, so a missing file throws here. An empty enumeration
      // leaves currentStream null, and every read then returns -1.
      this.advanceStream();
   }

   public final void advanceStream() throws IOException {
      InputStream stream = this.currentStream;
      if (stream != null) {
         stream.close();
      }
      // Setting null at the end of the enumeration is the end-of-stream signal checked by both
      // read methods.
      this.currentStream = this.files.hasMoreElements() ? new FileInputStream(this.files.nextElement()) : null;
   }

   @Override
   public final void close() throws IOException {
      super.close();
      InputStream stream = this.currentStream;
      if (stream != null) {
         stream.close();
         // Clearing the field makes later reads return -1 instead of touching a closed stream.
         this.currentStream = null;
      }
   }

   @Override
   public final int read() throws IOException {
      while (true) {
         InputStream stream = this.currentStream;
         if (stream == null) {
            return -1;
         }
         int value = stream.read();
         if (value != -1) {
            return value;
         }
         // Loops so that empty files are skipped instead of ending the stream early.
         this.advanceStream();
      }
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      // The end check comes before argument validation, so a call made after the end returns -1
      // even for a null buffer.
      if (this.currentStream == null) {
         return -1;
      }
      Objects.requireNonNull(buffer);
      if (offset >= 0 && length >= 0 && length <= buffer.length - offset) {
         if (length == 0) {
            return 0;
         }
         do {
            // A single read never spans two files. For files of 3 and 5 bytes, reading 8 returns
            // 3, and the next call returns 5.
            int count = this.currentStream.read(buffer, offset, length);
            if (count > 0) {
               return count;
            }
            this.advanceStream();
         } while(this.currentStream != null);
         return -1;
      }
      throw new IndexOutOfBoundsException();
   }
}
