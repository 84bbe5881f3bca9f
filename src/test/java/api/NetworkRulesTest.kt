/*
 * Pins three pieces of network handling: the two input forms of the date adapter, the mapping of
 * thrown errors to the app's own exceptions, and how an advertisement list with an unknown type is
 * parsed.
 */
package api

import errors.mapException
import java.io.IOException
import java.util.Date
import nl.selsaren.pubble.data.api.adapter.PubbleDateAdapter
import nl.selsaren.pubble.data.api.model.BriveDorDto
import nl.selsaren.pubble.domain.exceptions.BusinessException
import nl.selsaren.pubble.domain.exceptions.NoConnectionException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class NetworkRulesTest {
    @Test
    fun dateAdapterReadsBothBackendFormsInUtc() {
        val adapter = PubbleDateAdapter()
        // 86_400_000 ms is one day and 3_600_000 ms one hour, so 1970-01-02T01:00:00 read as UTC
        // is the epoch plus 25 hours, and a date-only string is that day's midnight.
        assertEquals(Date(86_400_000L + 3_600_000L), adapter.fromJson("1970-01-02T01:00:00"))
        assertEquals(Date(86_400_000L), adapter.fromJson("1970-01-02"))
        // Writing uses the full date-time form: 90_000_000 ms is 25 hours, which gives the same
        // string back.
        assertEquals("1970-01-02T01:00:00", adapter.toJson(Date(90_000_000L)))
    }

    @Test
    fun errorsBecomeTheAppsOwn() {
        val http = HttpException(Response.error<Any>(409, "{\"message\":\"Al in gebruik\"}".toResponseBody()))
        // A 409 whose JSON body has a message becomes a BusinessException carrying that message.
        assertEquals(BusinessException("Al in gebruik"), mapException(http))
        val bare = HttpException(Response.error<Any>(500, "".toResponseBody()))
        // With an empty body there is no message to map, and the same HttpException instance is
        // returned.
        assertSame(bare, mapException(bare))
        assertTrue(mapException(IOException("reset")) is NoConnectionException)
    }

    @Test
    fun unknownAdvertisementTypeIsDropped() {
        val json = """{"advertisements":[{"advertisementType":"Banner","id":1},
            {"advertisementType":"JobPosting","id":2,"customer":null,"schedule":null,"jobOffer":{"imageUrl":null,"thumbnailUrl":null,"text":"t","title":"Kok"}}]}"""
        val dto = ApiFactory.moshi().adapter(BriveDorDto::class.java).fromJson(json)!!
        // The Banner entry is parsed to null rather than failing the whole document, and it keeps
        // its position, so the job posting stays at index 1.
        assertNull(dto.advertisements[0])
        assertEquals(2, dto.advertisements[1]!!.id)
    }
}
