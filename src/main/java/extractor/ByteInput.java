package extractor;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import content.ContentLoadException;

import java.io.EOFException;
import java.io.InterruptedIOException;

/** ExoPlayer's ExtractorInput as the varint reader sees it: readFully with the failures it declares. */
public interface ByteInput extends ExtractorInput {

    @Override
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, ContentLoadException;
}
