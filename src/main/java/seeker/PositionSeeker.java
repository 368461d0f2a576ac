/*
 * The contract for finding a timestamp in media data. The caller asks for a SeekResult at
 * positions that narrow towards the target, then calls onSeekFinished once the seek is over.
 */
package seeker;

import java.io.EOFException;
import java.io.InterruptedIOException;

import parser.MediaParseException;
import player.MediaReadException;

/** ExoPlayer's BinarySearchSeeker.TimestampSeeker over MediaInput and SeekResult. */
public interface PositionSeeker {

    /**
     * The result's type tells the caller where to search next.
     */
    SeekResult searchForTimestamp(MediaInput input, long targetTimestamp)
            throws MediaParseException, EOFException, InterruptedIOException, MediaReadException;

    /**
     * Clears any state a search kept between calls.
     */
    void onSeekFinished();
}
