/*
 * Generic contract for writing a value using a caller-supplied context, failing with IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoder<TValue, TContext> {

    void encode(TValue obj, TContext ctx) throws IOException;

}
