// Stand-in for an obfuscated emoji2 runnable: kind 3 reports a font-load failure code to its callback.
package androidx.emoji2.text

class n_2(private val code: Int, private val kind: Int, private val callback: a4.c_2) : Runnable {
    override fun run() = callback.onFontRetrievalFailed(code)
}
