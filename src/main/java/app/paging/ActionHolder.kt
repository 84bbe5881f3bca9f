/*
 * Holds an integer kind and an untyped target, and implements several single-method interfaces.
 * Each method casts target to the one type it needs, so an instance only works for the methods
 * that match what it was built with. The one-argument constructor builds an ArrayList holder for
 * add and addSpread. Only a() branches on kind; every other method ignores kind and depends on its
 * cast succeeding, throwing ClassCastException otherwise.
 */
package app.paging

import android.content.Context
import com.google.android.gms.internal.ads.BF
import com.google.android.gms.internal.ads.EP
import com.google.android.gms.internal.ads.Gf
import com.google.android.gms.internal.ads.H60
import com.google.android.gms.internal.ads.If
import com.google.android.gms.internal.ads.Lf
import com.google.android.gms.internal.ads.QC
import com.google.android.gms.internal.ads.Rs
import com.google.android.gms.internal.ads.Sk
import com.google.android.gms.internal.ads.aL
import com.google.android.gms.internal.ads.gr
import com.google.android.gms.internal.ads.hv
import com.google.android.gms.internal.ads.vb_2
import com.google.android.gms.internal.ads.xn
import com.google.android.gms.internal.ads.yF
import com.google.android.gms.internal.ads.zzdkv
import com.google.android.gms.internal.ads.zzfho
import java.util.Collections

class ActionHolder(
    val kind: Int,
    val target: Any?
) : BF, hv, xn, EP, o4.c_2 {

    /**
     * Uses kind 6 and an ArrayList preallocated to capacity i, which is the shape add and
     * addSpread expect.
     */
    constructor(i: Int) : this(6, ArrayList<Any?>(i))

    fun add(o: Any?) {
        (target as ArrayList<Any?>).add(o)
    }

    // Adds every element of an array, collection, iterable or iterator to the backing list.
    fun addSpread(o: Any?) {
        // A null argument adds nothing instead of failing.
        if (o == null) {
            return
        }

        val list = target as ArrayList<Any?>
        if (o is Array<*>) {
            if (o.isNotEmpty()) {
                // Grows the list once before copying, so a large array does not cause repeated
                // resizing.
                list.ensureCapacity(list.size + o.size)
                Collections.addAll(list, *o)
            }
        } else if (o is Collection<*>) {
            list.addAll(o)
        } else if (o is Iterable<*>) {
            o.forEach(list::add)
        } else if (o is Iterator<*>) {
            while (o.hasNext()) {
                list.add(o.next())
            }
        } else {
            // Any other value, including a single plain element, is rejected, so single elements
            // must go through add instead.
            throw UnsupportedOperationException("Don't know how to spread ${o.javaClass}")
        }
    }

    override fun a() {
        when (kind) {
            2 -> {
                // The elapsed time from the start stored in target to now is appended to its list;
                // for example, a start of 1000 and a now of 1250 appends 250.
                val now = System.currentTimeMillis()
                val lf = target as Lf
                val start = lf.c
                val latencies = lf.b
                latencies.add(now - start)
                // Logs the first list entry, which is the value just added only when the list was
                // empty beforehand.
                n3.U_2.k("LoadNewJavascriptEngine(onEngLoaded) latency is " + latencies[0] + " ms.")
                // The follow-up task is rebuilt from the same fields and delayed by a configured
                // millisecond count that is read as an Int.
                n3.f0_2.l.postDelayed(
                    If(start, lf.e as Gf, lf.d, lf.a, latencies),
                    (k3.r_2.d.c.a(vb_2.b) as Int).toLong()
                )
            }
            else -> {
                // For any other kind, this only takes and releases target's lock, with an empty
                // body.
                synchronized(target as yF) {
                }
            }
        }
    }

    override fun g(o: Any?) {
        val lock = target as yF
        // Copying f into c and calling a() both happen under target's lock, so no other holder of
        // that lock sees one without the other.
        synchronized(lock) {
            lock.c = (o as gr).f
            o.a()
        }
    }

    override fun a_6(): Any {
        return H60(target as Context)
    }

    fun forward(i: Int, i2: Int) {
        (target as G0.P0_2).a.a(i, i2)
    }

    /**
     * An exception takes precedence and goes through c7.l_2.a before reaching i. Without an
     * exception, j() selects w(null), and otherwise the result of h() is passed to i.
     */
    override fun b(task: o4.g_2) {
        val exception = task.g()
        val completer = target as J8.g_2
        if (exception == null) {
            if (task.j()) {
                completer.w(null)
            } else {
                completer.i(task.h())
            }
        } else {
            completer.i(c7.l_2.a(exception))
        }
    }

    @Throws(zzdkv::class)
    override fun d(enabled: Boolean, context: Context, rs: Rs) {
        val bVar = target as QC
        // Any Throwable from Q2 is wrapped in zzfho, logged, and rethrown as zzdkv carrying the
        // original cause. A failure from c(enabled) that is not a zzfho propagates unwrapped.
        try {
            val bVar2 = bVar.b as aL
            bVar2.c(enabled)
            val bVar3 = bVar.b as aL
            try {
                bVar3.a.Q2()
            } catch (e: Throwable) {
                throw zzfho(e)
            }
        } catch (e: zzfho) {
            Sk.h("Cannot show rewarded video.", e)
            throw zzdkv(e.cause)
        }
    }
}
