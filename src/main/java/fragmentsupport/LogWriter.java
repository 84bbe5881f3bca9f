/*
 * Writer that collects characters and logs each complete line at debug level under the
 * FragmentManager tag.
 */
package fragmentsupport;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final String tag;
    public final StringBuilder buffer;

    public LogWriter() {
        this.tag = "FragmentManager";
        buffer = new StringBuilder(128);
    }

    /**
     * An empty buffer logs nothing, so blank lines vanish; for "a\n\nb", only "a" is logged and
     * "b" waits for flush or close.
     */
    public void flushBuffer() {
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            // Newlines are never stored; each one ends the pending line.
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }
    }
}
