/*
 * Checks that ConcatenatedFileInputStream reads a series of files as one stream: it passes over
 * empty files, fails early on a missing first file and checks read bounds.
 */
package app.assetpack;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConcatenatedFileInputStreamTest {
   @Rule
   public TemporaryFolder dir = new TemporaryFolder();

   /**
    * Writes each text to a new temporary file, in order, and returns the files as an enumeration
    * for the stream.
    */
   private Enumeration<File> files(String... texts) throws IOException {
      File[] files = new File[texts.length];
      for (int i = 0; i < texts.length; i++) {
         files[i] = dir.newFile();
         Files.write(files[i].toPath(), texts[i].getBytes());
      }
      return Collections.enumeration(Arrays.asList(files));
   }

   @Test
   public void readsFilesBackToBackSkippingEmptyOnes() throws IOException {
      ConcatenatedFileInputStream in = new ConcatenatedFileInputStream(files("a", "", "b", "", "cd"));
      // Files "a" and "b" give one byte each, and the two empty files between them are skipped
      // without ending the stream.
      assertEquals('a', in.read());
      assertEquals('b', in.read());
      assertEquals("cd", new String(in.readAllBytes()));
      assertEquals(-1, in.read());
      in.close();
   }

   @Test
   public void failsOnMissingFirstFileAndEndsAtOnceWithNoFiles() throws IOException {
      File missing = new File(dir.getRoot(), "missing");
      // The constructor opens the first file at once, so a missing file fails there rather than at
      // the first read.
      assertThrows(FileNotFoundException.class,
            () -> new ConcatenatedFileInputStream(Collections.enumeration(Arrays.asList(missing))));
      ConcatenatedFileInputStream none = new ConcatenatedFileInputStream(files());
      assertEquals(-1, none.read());
      assertEquals(-1, none.read(new byte[1], 0, 1));
   }

   @Test
   public void refusesOutOfRangeRead() throws IOException {
      ConcatenatedFileInputStream in = new ConcatenatedFileInputStream(files("ab"));
      // Offset 1 plus length 2 reaches index 3, which is past the end of a 2-byte array.
      assertThrows(IndexOutOfBoundsException.class, () -> in.read(new byte[2], 1, 2));
      in.close();
   }
}
