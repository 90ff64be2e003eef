// Stand-in for the obfuscated kotlinx.coroutines actor, reduced to its message queue.
package androidx.fragment.app

class MessageActor(val messageQueue: oa.MessageChannel)
