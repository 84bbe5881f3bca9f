/*
 * Extends the protobuf lite message-or-builder view and declares no accessors of its own.
 */
package app.session;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SessionInfoOrBuilder extends MessageLiteOrBuilder {}
