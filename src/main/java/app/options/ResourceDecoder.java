/*
 * Decodes a source into a Glide Resource: canHandle checks whether the source and options suit
 * this decoder, and decode produces a resource for the requested width and height.
 */
package app.options;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
    boolean canHandle(Object source, Options options) throws IOException;
    Resource decode(Object source, int requestedWidth, int requestedHeight, Options options) throws IOException;
}
