/*
 * Wraps a byte array so that Glide can pass it along as a byte[] resource.
 */
package content;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import resource.ResourceHandle;

/** Glide's BytesResource as a ResourceHandle. */
public class ByteArrayResource extends BytesResource implements ResourceHandle<byte[]> {

    public ByteArrayResource(byte[] bytes) {
        super(bytes);
    }
}
