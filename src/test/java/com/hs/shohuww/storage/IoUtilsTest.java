/*
 * Checks that IoUtils.instance.copy reports failure by returning false when the destination
 * rejects the bytes it is given.
 */
package com.hs.shohuww.storage;

import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;

public class IoUtilsTest {

    @Test
    public void copyReportsATailThatCouldNotBeWritten() {
        // Every single-byte write throws, so none of the ten source bytes can be written.
        OutputStream fullDisk = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        };
        assertFalse(IoUtils.instance.copy(new ByteArrayInputStream(new byte[10]), fullDisk));
    }
}
