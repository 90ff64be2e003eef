package http

import stream.DataSource

/** A parsed media type, such as text/plain with charset utf-8. */
class MimeType(val type: String, val subtype: String, val charset: String?)

/** An HTTP response body: its length, media type and the source its bytes are read from. */
abstract class ResponseContent {
    abstract fun contentLength(): Long

    abstract fun mediaType(): MimeType?

    abstract fun source(): DataSource
}

/** A received HTTP response. */
class IncomingResponse

/** An HTTP request being sent. */
class OutgoingRequest

/** A response's status line and headers. */
class ResponseHead
