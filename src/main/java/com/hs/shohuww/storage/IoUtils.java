package com.hs.shohuww.storage;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
    public static final IoUtils instance = new IoUtils();
    private IoUtils() {

    }

    /**
     * Null entries are skipped, and a failed close is printed rather than thrown, so every later
     * closeable still gets closed.
     */
    public final void closeQuietly(Closeable... closeables) {
        if (!(closeables.length == 0)) {
            for (Closeable c : closeables) {
                if (c != null) {
                    try {
                        c.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the input reaches end of stream and the buffered tail is flushed; any
     * read, write or flush IOException gives false. Both streams are closed in every case.
     */
    public final boolean copy(InputStream inputStream, OutputStream outputStream) {
        boolean success = false;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            try {
                bufferedOutputStream = new BufferedOutputStream(outputStream);
                byte[] buffer = new byte[8 * 1024];
                while (true) {
                    int count = inputStream.read(buffer, 0, buffer.length);
                    // The loop ends only on -1, which read returns at end of stream.
                    if (count == -1) {
                        bufferedOutputStream.flush();
                        success = true;
                        break;
                    }
                    bufferedOutputStream.write(buffer, 0, count);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return success;
        } finally {
            // Both streams are closed; closing the buffered stream also flushes it.
            instance.closeQuietly(inputStream, bufferedOutputStream);
        }
    }
}
