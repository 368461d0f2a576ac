package transcode;

import options.LoadOptions;

import resource.ResourceHandle;

/** Glide's ResourceTranscoder shape: turns one resource into another (a Bitmap into its bytes). */
public interface Transcoder {

    ResourceHandle compressBitmap(ResourceHandle resource, LoadOptions options);
}
