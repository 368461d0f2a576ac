/*
 * The binary-search seeker calls searchForTimestamp on each step to learn where the target lies
 * relative to the input. It calls onSeekFinished once the seek is over.
 */
package extractor;

import common.ReadFailureException;
import media.SourceReadException;

import java.io.EOFException;
import java.io.InterruptedIOException;

/** ExoPlayer's BinarySearchSeeker.TimestampSeeker over this package's input and result. */
public interface TimestampSeeker {
    TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp)
            throws ReadFailureException, EOFException, InterruptedIOException, SourceReadException;

    void onSeekFinished();
}
