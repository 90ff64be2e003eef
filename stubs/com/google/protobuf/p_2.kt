// Stand-in for an obfuscated protobuf name: copies a range of bytes.
package com.google.protobuf

interface p_2 {
    fun e(input: ByteArray, offset: Int, byteCount: Int): ByteArray
}
