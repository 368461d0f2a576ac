/*
 * Declares the exceptions that the FLAC seeker's peek calls can throw, while keeping ExoPlayer's
 * input signatures.
 */
package extractor;

import common.ReadFailureException;
import media.SourceReadException;

import java.io.EOFException;
import java.io.InterruptedIOException;

/** ExoPlayer's ExtractorInput as the FLAC seeker sees it: the peeks with the failures it declares. */
public interface ExtractorInput extends com.google.android.exoplayer2.extractor.ExtractorInput {

    /**
     * Returns how many bytes were actually copied into target, which can be fewer than length.
     */
    @Override
    int peek(byte[] target, int offset, int length)
            throws ReadFailureException, EOFException, InterruptedIOException, SourceReadException;

    /**
     * Fills exactly length bytes, or fails with EOFException if the input ends part-way.
     */
    @Override
    void peekFully(byte[] target, int offset, int length)
            throws ReadFailureException, EOFException, InterruptedIOException, SourceReadException;

    /**
     * Moves only the peek position ahead without copying any bytes.
     */
    @Override
    void advancePeekPosition(int length)
            throws ReadFailureException, EOFException, InterruptedIOException, SourceReadException;
}
