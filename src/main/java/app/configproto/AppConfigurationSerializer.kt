/*
 * Gives DataStore the protobuf codec for the app configuration: writing emits the message's bytes,
 * and reading parses the whole stream back.
 */
package app.configproto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import nl.selsaren.pubble.data.model.AppConfigurationProto

/**
 * Reads and writes the stored app configuration; an empty store reads as the empty configuration.
 */
object AppConfigurationSerializer : Serializer<AppConfigurationProto> {
    override val defaultValue: AppConfigurationProto = AppConfigurationProto.getDefaultInstance()

    override suspend fun writeTo(t: AppConfigurationProto, output: OutputStream) {
        t.writeTo(output)
    }

    override suspend fun readFrom(input: InputStream): AppConfigurationProto {
        try {
            // A malformed file becomes a CorruptionException. DataStore passes that type to its
            // corruption handler, if one is configured, so the store can be reset instead of every
            // later read failing.
            return AppConfigurationProto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }
}
