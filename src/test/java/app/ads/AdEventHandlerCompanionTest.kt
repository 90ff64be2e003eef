/*
 * Checks the static helpers on AdEventHandler's companion: stripping a response body, building
 * byte strings from UTF-8, hex and raw arrays, SQL-style list formatting and header
 * classification.
 */
package app.ads

import app.net.util.StaticResponseBody
import org.junit.Assert.*
import org.junit.Test
import stream.DataBuffer
import za.j0_2

class AdEventHandlerCompanionTest {
    @Test fun responseStrippedOfBody() {
        val response = j0_2(StaticResponseBody("text/plain", 0L, DataBuffer(), 0))
        assertNull(AdEventHandler.stripResponseBody(response)!!.h)
        val empty = j0_2(null)
        // A response that has no body is returned as the same instance, not rebuilt.
        assertSame(empty, AdEventHandler.stripResponseBody(empty))
    }

    @Test fun byteStringsSqlListAndEndToEndHeaders() {
        assertArrayEquals(byteArrayOf(0xC3.toByte(), 0xA9.toByte()), AdEventHandler.encodeUtf8("\u00e9").data)
        assertArrayEquals(byteArrayOf(0x0f, 0xA0.toByte()), AdEventHandler.decodeHex("0fA0").data)
        // Odd-length hex such as "abc" is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { AdEventHandler.decodeHex("abc") }
        val bytes = byteArrayOf(1, 2)
        val copy = AdEventHandler.of(bytes).data
        assertArrayEquals(bytes, copy)
        // of copies the array, so later writes to bytes cannot change the byte string.
        assertNotSame(bytes, copy)
        assertEquals("('a', 'b')", AdEventHandler.join(listOf("a", "b")))
        assertTrue(AdEventHandler.isHopByHopHeader("Content-Type"))
        // isHopByHopHeader answers true for the end-to-end header Content-Type and false for
        // keep-alive, matching this test's name.
        assertFalse(AdEventHandler.isHopByHopHeader("keep-alive"))
    }
}
