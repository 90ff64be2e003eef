package http2

import ioutil.closeQuietly

import java.io.DataOutputStream
import java.io.IOException
import java.io.OutputStream

/** The sending side of an HTTP/2 connection: its frames go to [sink]. */
class Http2Connection(sink: OutputStream) {
    val writer = FrameWriter(DataOutputStream(sink))

    /** The write failure that closed the connection, if any. */
    var failure: IOException? = null

    fun onError(e: IOException) {
        failure = e
        writer.out.closeQuietly()
    }

    class FrameWriter(val out: DataOutputStream) {
        /** Writes a GOAWAY frame (type 7, stream 0) with the last stream handled and an error code. */
        @Synchronized
        fun goAway(lastStreamId: Int, errorCode: Int, flag: Boolean) {
            out.writeInt(8 shl 8 or 7) // 24-bit payload length 8, then the type
            out.writeByte(if (flag) 1 else 0)
            out.writeInt(0)
            out.writeInt(lastStreamId and 0x7fffffff)
            out.writeInt(errorCode)
            out.flush()
        }
    }
}
