/*
 * When run, sends an error report as a small map holding type "error" and the stored message text,
 * encoded in the default message format and posted to a message channel.
 */
package app.error;

import encoding.Encoder;

import bridge.MessageFormat;
import bridge.MessageChannel;

import tuple.ValuePair;

import collections.Maps;

import host.ReportingHost;

import java.util.Map;

public final class ErrorReporter implements Runnable {
    public final String message;
    public final ReportingHost owner;
    public final int kind;

    public ErrorReporter(String str, ReportingHost reportingHost) {
        this.kind = 1;
        this.message = str;
        this.owner = reportingHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.kind != 1) {
            throw null;
        }
        Map payload = Maps.mapOf(new ValuePair("type", "error"), new ValuePair("error", this.message));
        // Any exception from encoding or posting is caught and dropped, so a failed send passes
        // silently.
        try {
            MessageChannel.post(Encoder.encode(MessageFormat.Default.INSTANCE, payload));
        } catch (Exception unused) {
        }
    }
}
