/*
 * Asks a list of image header parsers, in list order, for an image type or an orientation, and
 * returns the first definite answer. The type can come from a stream or a ByteBuffer; the
 * orientation comes from a stream. The stream methods make the stream markable, mark it once, and
 * reset it after every parser, so each parser reads from the same starting point. A null input
 * yields UNKNOWN or -1, as does a list in which no parser answers.
 */
package com.bumptech.glide.load;

import pool.ArrayPool;
import pool.ByteArrayPool;

import streams.MarkableStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public static ImageHeaderParser.ImageType b(
            List<ImageHeaderParser> parsers, InputStream is, ByteArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // A stream without mark support is wrapped using the pool, and from here on the wrapper is
        // what gets read and reset.
        if (!is.markSupported()) {
            is = new MarkableStream(is, byteArrayPool);
        }
        // Each parser may read up to 5 MB before the stream is reset.
        is.mark(5242880);

        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Runs whether the parser returns a type, answers UNKNOWN or throws, so the next
                // parser or the caller resumes at the mark.
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(
            List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = parser.getType(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Does the same mark-and-reset walk as the stream type lookup, but each parser also receives
     * the pool, and -1 stands for no answer.
     */
    public static int a(
            ArrayList<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        if (!is.markSupported()) {
            is = new MarkableStream(is, byteArrayPool);
        }
        // Each parser may read up to 5 MB before the stream is reset.
        is.mark(5242880);

        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }
        return -1;
    }
}
