package elletec

import androidx.datastore.core.CorruptionException
import com.google.protobuf.InvalidProtocolBufferException
import i0.O_2
import i0.Y_2
import java.io.FileInputStream
import java.io.IOException
import nl.selsaren.pubble.consent.model.PubbleConsentProto

public object ConsentSerializer : O_2 {
	val defaultValue = PubbleConsentProto.newBuilder().b() as PubbleConsentProto

	/**
	 * Supplies the empty consent proto as the default value.
	 */
	override fun a(): Any = defaultValue

	@Throws(IOException::class)
	override fun b(type: Any?, output: Y_2) {
		val proto = (type as PubbleConsentProto)
		proto.writeTo(output)
	}

	@Throws(CorruptionException::class)
	override fun c(input: FileInputStream): Any? {
		try {
			return PubbleConsentProto.parseFrom(input)
		} catch (exception: InvalidProtocolBufferException) {
			// Parse failures become CorruptionException, the type DataStore uses for an unreadable
			// file; other IOExceptions pass through.
			throw CorruptionException("Cannot read proto.", exception)
		}
	}
}
