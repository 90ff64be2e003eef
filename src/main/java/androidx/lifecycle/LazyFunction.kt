/*
 * Bundles one stored object with an integer selector into a zero-argument function whose invoke()
 * chooses a branch by the selector and applies it to that object. It can be built in two ways:
 * from an existing function, which fixes the selector at 24 so invoke() reaches the catch-all
 * branch and calls that function, or from an object and an explicit selector. Both fields are
 * fixed at construction, and each call to invoke() computes its result afresh with no caching. If
 * the object's runtime type does not match the branch chosen by the selector, the cast in that
 * branch throws ClassCastException.
 */
package androidx.lifecycle

import android.content.Context
import android.content.res.Resources
import android.database.sqlite.SQLiteOpenHelper
import android.view.View

import app.schema.SerialDescriptors
import j9.nr

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.NoWhenBranchMatchedException

import va.k1_2
import va.l1_2

/**
 * Runs one of several small functions, picked by [kind], on the object [payload].
 */
public class LazyFunction : kotlin.jvm.internal.Lambda<Any?>, () -> Any? {

    /**
     * Values 0 to 23 each have their own branch in invoke(). Every other value, 24 included,
     * treats payload as a function and calls it.
     */
    @JvmField
    public val kind: Int

    @JvmField
    public val payload: Any?

    public constructor(function: () -> Any?) : super(0) {
        // No branch handles 24, so invoke() always takes the else path for objects built by this
        // constructor.
        kind = 24
        // The argument must be a Lambda subclass, or this cast throws ClassCastException.
        payload = function as kotlin.jvm.internal.Lambda<*>
    }

    /**
     * The caller must pair kind with a payload of the type that kind's branch casts to.
     */
    public constructor(payload: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.payload = payload
    }

    override fun invoke(): Any? {
        // Kinds 0 to 23 each cast payload to their own type; any other kind runs it as a function.
        when (kind) {
            0 -> return r0_2.f(payload as i1_2)
            1 -> {
                val calendar =
                    Calendar.getInstance(b8.b_2.g)
                calendar.setTimeInMillis((payload as b8.b_2).`getTimestampMillis$div_evaluable`())
                return calendar
            }

            2 -> return (payload as d9.b_2)
            3 -> {
                ob.b_2.g(payload as d9.g_2)
                return Unit
            }

            4 -> return (payload as b9.u_2).a.getWritableDatabase()
            5 -> {
                // Throws NullPointerException when f is null. Each element is then cast to
                // X509Certificate, and any other element type throws ClassCastException.
                val certificates = (payload as db.m_2).f!!.a() as Iterable<*>
                val arrayList = ArrayList<X509Certificate>(
                    p9.o_2.p0(
                        certificates,
                        10
                    )
                )
                for (item in certificates) {
                    arrayList.add(item as X509Certificate)
                }
                return arrayList
            }

            6 -> {
                // With a="x" and c="y", an empty b gives "x#y", and b="z" gives "x#z#y". So the
                // middle part and its separator appear only when b is non-empty.
                val stringBuilder = StringBuilder()
                val item = payload as e7.k_2
                return stringBuilder.append(item.a)
                    .append(
                        if (item.b.length > 0) "#" + item.b else ""
                    )
                    .append('#')
                    .append(item.c)
                    .toString()
            }

            7 -> {
                val source = payload as g9.g_2
                // Inverts the map so that each distinct value points to the keys that held it. A
                // first key becomes e_2(key), a second key replaces that with d_2 holding both
                // keys, and later keys are appended. For example, {a→1, b→1, c→2} becomes
                // 1→d_2([a, b]) and 2→e_2(c).
                val groups =
                    HashMap<String, g9.f_2>(source.b.size)
                for (entry in source.b.entries) {
                    val key = entry.key
                    val value = entry.value
                    var group = groups.get(value)
                    group =
                        if (group == null) g9.e_2(key) else if (group is g9.e_2) {
                            g9.d_2(mutableListOf(group.a, key))
                        } else if (group is g9.d_2) {
                            group.a.add(key)
                            group
                        } else {
                            // Reached only if a stored group is neither e_2 nor d_2.
                            throw NoWhenBranchMatchedException()
                        }
                    groups.put(
                        value,
                        group
                    )
                }
                return groups
            }

            8 -> try {
                // If MD5 is unavailable, the error is passed to payload's handler and callers
                // receive null.
                return MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                (payload as g9.h).b.b(
                    IllegalStateException(
                        "Storage cannot work with templates!",
                        e
                    )
                )
                return null
            }
            9 -> return (payload as i1.x_2).b()
            10 -> return (payload as j7.b_2).orientation
            11 -> return (payload as View)
            12 -> {
                val view = payload as l7.a0_2
                val recyclerView =
                    view.recyclerView
                // Without a recyclerView the result is null, and no z_2 is created.
                return if (recyclerView == null) null else l7.z_2(
                    recyclerView,
                    view
                )
            }

            13 -> {
                val config = payload as n1.i_2
                val name: String? = config.c
                val context: Context = config.b
                val helper: SQLiteOpenHelper
                // The database path goes under the no-backup files directory only when a name is
                // present and config.e is true. Otherwise the name is passed through unchanged,
                // even when it is null.
                if (name != null && config.e) {
                    val file = File(
                        context.getNoBackupFilesDir(),
                        name
                    )
                    helper = n1.h(
                        context,
                        file.getAbsolutePath(), n1.d_2(), config.d, config.f
                    )
                } else {
                    helper = n1.h(
                        context,
                        name, n1.d_2(), config.d, config.f
                    )
                }
                // The write-ahead logging setting from config.h is applied after the helper is
                // built and before it is returned.
                helper.setWriteAheadLoggingEnabled(config.h)
                return helper
            }

            14 -> return m6.e_2(payload as n6.a_2, 1)
            15 -> return ((payload as k9.a_2).get() as b9.v_2).rawJsonRepository
            16 -> return kotlin.jvm.internal.iterator(payload as Array<*>)
            17 -> {
                val serializer = payload as ra.d_2
                // Builds the descriptor under the fixed name "kotlinx.serialization.Polymorphic"
                // with no type-parameter descriptors, then pairs it with the serializer's
                // baseClass.
                val descriptor = SerialDescriptors.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    ta.c_2.a,
                    arrayOfNulls<ta.g_2>(0),
                    app.core.DispatchLambda(serializer, 26)
                )
                val baseClass = serializer.baseClass
                return ta.b_2(descriptor, baseClass)
            }

            18 -> {
                val descriptor = payload as ta.h
                return nr.x(descriptor, descriptor.k)
            }

            19 -> {
                // The file comes from calling the stored function, so its path is resolved again
                // on every invoke().
                val file = ((payload as v0.h0_2).a as () -> Any?).invoke() as File
                val absolutePath = file.absolutePath
                val registry = v0.h0_2.j
                // The check and the add happen under one lock. Because of this, two concurrent
                // calls for the same absolute path cannot both pass the check, and the later one
                // throws.
                synchronized(registry.`getActiveFilesLock$datastore_core`()) {
                    if (registry.`getActiveFiles$datastore_core`().contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: " + file +
                                ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        )
                    }
                    registry.`getActiveFiles$datastore_core`().add(absolutePath)
                }
                return file
            }

            // Unlike branch 17, this descriptor is returned directly, named "kotlin.Unit" with no
            // type-parameter descriptors.
            20 -> return SerialDescriptors.buildSerialDescriptor(
                "kotlin.Unit",
                ta.m_2.d,
                arrayOfNulls<ta.g_2>(0),
                k1_2(
                    payload as l1_2,
                    0
                )
            )

            21 -> {
                val resources: Resources = w6.a_2.c(payload as w6.a_2)
                return w6.b_2(resources)
            }

            22 -> {
                (payload as y6.g_2).d()
                return Unit
            }

            23 -> {
                (payload as y6.e_2).invoke()
                return Unit
            }

            else -> {
                // An SSLPeerUnverifiedException gives the stdlib empty list rather than being thrown.
                try {
                    // Every object built with the function constructor ends up here, as does any
                    // object given a selector outside 0 to 23.
                    return (payload as () -> Any?).invoke()
                } catch (e: SSLPeerUnverifiedException) {
                    return emptyList<Any>()
                }
            }
        }
    }
}
