/*
 * Tests StaticResponseBody and ThreadLocalFormatter. The last constructor argument of
 * StaticResponseBody picks whether the media type is parsed from a string or taken as a given
 * MimeType. ThreadLocalFormatter's argument picks between an HTTP date format in GMT and a Random
 * kept per thread.
 */
package app.net.util

import http.MimeType
import java.text.*
import java.util.*
import kotlin.concurrent.thread
import org.junit.Assert.*
import org.junit.Test
import stream.DataBuffer

class ResponseBodyTest {
    @Test fun bodyOfEitherKind() {
        val buffer = DataBuffer()
        val text = StaticResponseBody("text/plain; charset=utf-8", 5L, buffer, 0)
        assertEquals(5L, text.contentLength())
        assertSame(buffer, text.source())
        assertEquals("utf-8", text.mediaType()!!.charset)
        // A null type string yields no media type at all.
        assertNull(StaticResponseBody(null, 0L, buffer, 0).mediaType())
        val png = MimeType("image", "png", null)
        val raw = StaticResponseBody(png, 7L, buffer, 1)
        assertSame(png, raw.mediaType())
        assertSame(buffer, raw.source())
    }

    @Test fun httpDatesInGmtAndPerThreadRandoms() {
        val format = ThreadLocalFormatter(0).get() as DateFormat
        assertEquals("Thu, 01 Jan 1970 00:00:00 GMT", format.format(Date(0)))
        // The 1994 date parses to that epoch millisecond value.
        assertEquals(Date(784111777000), format.parse("Sun, 06 Nov 1994 08:49:37 GMT"))
        // Day 32 must be rejected, so the format does not roll invalid dates forward.
        assertThrows(ParseException::class.java) { format.parse("Sun, 32 Nov 1994 08:49:37 GMT") }
        val randoms = ThreadLocalFormatter(1)
        var other: Any? = null
        thread { other = randoms.get() }.join()
        // The same thread always gets the same Random, while another thread gets its own instance.
        assertSame(randoms.get() as Random, randoms.get())
        assertNotSame(randoms.get(), other)
    }
}
