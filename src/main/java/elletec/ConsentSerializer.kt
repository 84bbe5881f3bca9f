/*
 * DataStore serializer for the consent protobuf. It writes messages in protobuf wire format and
 * parses them back, with an empty built message as the default.
 */
package elletec

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import java.io.IOException
import nl.selsaren.pubble.consent.model.PubbleConsentProto

public object ConsentSerializer : Serializer<PubbleConsentProto> {
	override val defaultValue: PubbleConsentProto = PubbleConsentProto.newBuilder().build()

	@Throws(IOException::class)
	override suspend fun writeTo(t: PubbleConsentProto, output: OutputStream) {
		val proto = t
		proto.writeTo(output)
	}

	@Throws(CorruptionException::class)
	override suspend fun readFrom(input: InputStream): PubbleConsentProto {
		try {
			return PubbleConsentProto.parseFrom(input)
		} catch (exception: InvalidProtocolBufferException) {
			// Rethrowing as CorruptionException makes DataStore treat unparsable stored bytes as
			// corrupted data instead of an ordinary failure.
			throw CorruptionException("Cannot read proto.", exception)
		}
	}
}
