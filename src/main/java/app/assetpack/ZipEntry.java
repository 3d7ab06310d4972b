/*
 * Record of one zip local file header whose fields are final and set once. headerBytes keeps the
 * caller's array itself rather than a copy, so later writes to that array show through this entry.
 */
package app.assetpack;

import androidx.annotation.Nullable;

/**
 * A zip local file header as ZipEntryReader collected it; partial while the header is not whole.
 */
public final class ZipEntry {
   /**
    * May be null, per the annotation, so callers must check it before use.
    */
   @Nullable
   public final String name;
   public final long compressedSize;
   public final int compressionMethod;
   public final boolean partial;
   public final boolean skipped;
   public final byte[] headerBytes;

   public ZipEntry(@Nullable String name, long compressedSize, int compressionMethod, boolean partial, boolean skipped, byte[] headerBytes) {
      this.name = name;
      this.compressedSize = compressedSize;
      this.compressionMethod = compressionMethod;
      this.partial = partial;
      this.skipped = skipped;
      this.headerBytes = headerBytes;
   }
}
