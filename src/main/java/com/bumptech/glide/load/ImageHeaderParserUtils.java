/*
 * Asks each parser in list order for an image's orientation or type and returns the first answer
 * that is not the "unknown" value (-1 or UNKNOWN). The stream is marked once and reset after every
 * parser, so each parser reads from the same starting point. A stream without mark support is
 * first wrapped in a RecyclableBufferedInputStream backed by the array pool. A null stream, an
 * empty list, or every parser answering unknown gives the unknown value.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Reads the orientation or type of an image by asking each of the given
 * {@link ImageHeaderParser}s in turn.
 */
public final class ImageHeaderParserUtils {

    public static int getOrientation(
            ArrayPool byteArrayPool,
            InputStream is,
            List<ImageHeaderParser> parsers)
            throws IOException {
        if (is == null) {
            return -1;
        }

        // reset needs mark support, and the wrapper takes its buffers from byteArrayPool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // 5 MB mark limit, the stream is reset after each parser.
        is.mark(
                5242880);

        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                // Example: the first parser returns -1 and the second returns 6; the stream is
                // reset between them and 6 is returned.
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Runs even when the parser throws, so the stream is rewound before the exception
                // propagates.
                is.reset();
            }
        }

        return -1;
    }

    public static ImageHeaderParser.ImageType getType(
            ArrayPool byteArrayPool,
            InputStream is,
            List<ImageHeaderParser> parsers)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // 5 MB mark limit, the stream is reset after each parser.
        is.mark(
                5242880);

        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
