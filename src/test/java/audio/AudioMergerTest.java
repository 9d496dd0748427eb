/*
 * Joins raw PCM files into one WAV file with AudioMerger.mergePcmToWav and reads the result back
 * byte by byte. The pieces are written into a temporary folder that the rule removes after each
 * test, and the last argument true asks for the pieces to be deleted after a successful merge.
 */
package audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * Recorded PCM pieces joined into one WAV file. No job calls AudioMerger yet (the record dialogs
 * of audio/ and da/ are still out of the build), so this checks the rule alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioMergerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void twoPcmPiecesBecomeOneWavWithItsHeaderAndThePiecesAreDeleted() throws Exception {
        File first = folder.newFile("a.pcm");
        File second = folder.newFile("b.pcm");
        Files.write(first.toPath(), new byte[]{1, 2, 3, 4});
        Files.write(second.toPath(), new byte[]{5, 6});
        File out = new File(folder.getRoot(), "voice.wav");

        // Pieces are joined in list order: 4 bytes, then 2 bytes.
        assertTrue(AudioMerger.mergePcmToWav(Arrays.asList(first.getPath(), second.getPath()), out.getPath(), true));

        byte[] wav = Files.readAllBytes(out.toPath());
        // A 44-byte header followed by the 6 data bytes, 50 bytes in all.
        assertEquals(44 + 6, wav.length);
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        // The RIFF size counts everything after its own field: 6 data bytes plus the remaining 36
        // header bytes, 42.
        assertEquals(6 + 36, header.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8, "US-ASCII"));
        // Two channels at 8000 samples a second; a byte rate of 32000 means 4 bytes per frame, so
        // each sample has 16 bits.
        assertEquals(2, header.getShort(22));
        assertEquals(8000, header.getInt(24));
        assertEquals(8000 * 4, header.getInt(28));
        assertEquals("data", new String(wav, 36, 4, "US-ASCII"));
        // The data chunk's size is just the 6 PCM bytes.
        assertEquals(6, header.getInt(40));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6}, Arrays.copyOfRange(wav, 44, 50));
        assertFalse(first.exists());
        assertFalse(second.exists());
    }

    @Test
    public void aMissingPieceFailsAndKeepsTheOthers() throws Exception {
        File first = folder.newFile("a.pcm");
        Files.write(first.toPath(), new byte[]{1, 2});
        List<String> pieces = Arrays.asList(first.getPath(), new File(folder.getRoot(), "gone.pcm").getPath());

        // One piece doesn't exist, so the merge fails, and the existing piece stays despite the
        // delete flag.
        assertFalse(AudioMerger.mergePcmToWav(pieces, new File(folder.getRoot(), "voice.wav").getPath(), true));
        assertTrue(first.exists());
    }
}
