package seeker;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.EOFException;
import java.io.InterruptedIOException;

import player.MediaReadException;

/** ExoPlayer's ExtractorInput as the TS seeker sees it: peekFully with the failures it declares. */
public interface MediaInput extends ExtractorInput {

    @Override
    void peekFully(byte[] target, int offset, int length) throws EOFException, InterruptedIOException, MediaReadException;
}
