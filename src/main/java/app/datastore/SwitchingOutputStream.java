/*
 * Adapts either a file stream or a g_2 object to OutputStream. Each call picks its branch by the
 * mode fixed in the constructor.
 */
package app.datastore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import tg.g_2;

// Writes to a FileOutputStream (mode 0) or to a g_2 buffer (mode 1).
public final class SwitchingOutputStream extends OutputStream {
    public final int mode;
    public final Object target;

    public SwitchingOutputStream(FileOutputStream target) {
        mode = 0;
        this.target = target;
    }

    public SwitchingOutputStream(g_2 target) {
        mode = 1;
        this.target = target;
    }

    @Override
    public final void write(byte[] b) throws IOException {
        switch (mode) {
            case 0:
                ((FileOutputStream) target).write(b);
                break;
            default:
                // In mode 1 the inherited write(byte[]) forwards to write(b, 0, b.length), so the
                // whole array reaches r0 below.
                super.write(b);
                break;
        }
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        switch (mode) {
            case 0:
                ((FileOutputStream) target).write(b, off, len);
                break;
            default:
                ((g_2) target).r0(off, b, len);
                break;
        }
    }

    @Override
    public final void write(int b) throws IOException {
        switch (mode) {
            case 0:
                ((FileOutputStream) target).write(b);
                break;
            default:
                ((g_2) target).u0(b);
                break;
        }
    }

    @Override
    public final void flush() throws IOException {
        switch (mode) {
            case 0:
                ((FileOutputStream) target).flush();
                break;
            default:
                break;
        }
    }

    /**
     * Closing leaves the target open in both modes, so whoever created the FileOutputStream has to
     * close it.
     */
    @Override
    public final void close() {
    }

    @Override
    public final String toString() {
        switch (mode) {
            // Mode 1 prints the target followed by ".outputStream()"; mode 0 uses the default
            // Object form.
            case 1:
                return ((g_2) target) + ".outputStream()";
            default:
                return super.toString();
        }
    }
}
