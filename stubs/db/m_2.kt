// Stand-in for the obfuscated TLS handshake holder whose peer certificates are read lazily.
package db

fun interface PeerCertificates {
    fun a(): Iterable<*>
}

class m_2(@JvmField val f: PeerCertificates?)
