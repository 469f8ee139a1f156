/*
 * Turns a stored integer kind and several interface callbacks into one object. The method c
 * rebuilds either a v0 or a w1.c from a Bundle, depending on kind. The other overrides each cast
 * their argument, or simply log, without reading kind: accept calls a() on a drm.g.a, invoke calls
 * E() on an i1.b, and d logs the exception message through com.payu.otpparser.a.a. No state
 * changes after construction.
 */
package com.google.android.exoplayer2

import android.os.Bundle
import androidx.appcompat.widget.n
import com.google.android.exoplayer2.drm.h
import com.google.android.exoplayer2.util.f
import com.google.android.exoplayer2.util.o
import com.google.android.gms.tasks.e

/**
 * kind is fixed at construction and is read only by c, where 1 selects the v0 branch and any other
 * value selects the w1.c branch.
 */
class b0(@JvmField val kind: Int) : o.a, g.a, f, h.b, e {
    /**
     * Empty body: calling a() on this object has no effect.
     */
    override fun a() {
    }

    /**
     * An obj that is not a drm.g.a fails the cast with ClassCastException.
     */
    override fun accept(obj: Any) {
        (obj as com.google.android.exoplayer2.drm.g.a).a()
    }

    // Kind 1 rebuilds a v0 from its bundle fields; every other kind rebuilds a w1.c.
    override fun c(bundle: Bundle): g {
        return when (kind) {
            1 -> {
                v0(v0.a().apply {
                    a = bundle.getCharSequence(v0.a(0))
                    b = bundle.getCharSequence(v0.a(1))
                    c = bundle.getCharSequence(v0.a(2))
                    d = bundle.getCharSequence(v0.a(3))
                    e = bundle.getCharSequence(v0.a(4))
                    f = bundle.getCharSequence(v0.a(5))
                    g = bundle.getCharSequence(v0.a(6))
                    h = bundle.getParcelable(v0.a(7))
                    val byteArray = bundle.getByteArray(v0.a(10))
                    // The type is read only when its key exists, because Bundle.getInt returns 0
                    // for a missing key, so absence stays null instead of becoming 0.
                    val byteArrayType = if (bundle.containsKey(v0.a(29)))
                        bundle.getInt(v0.a(29))
                    else null
                    // clone gives the builder its own copy, so later writes to the bundle's array
                    // do not reach the built v0.
                    k = byteArray?.clone()
                    l = byteArrayType
                    m = bundle.getParcelable(v0.a(11))
                    x = bundle.getCharSequence(v0.a(22))
                    y = bundle.getCharSequence(v0.a(23))
                    z = bundle.getCharSequence(v0.a(24))
                    C = bundle.getCharSequence(v0.a(27))
                    D = bundle.getCharSequence(v0.a(28))
                    E = bundle.getCharSequence(v0.a(30))
                    F = bundle.getBundle(v0.a(1000))
                    // A present key whose bundle is null leaves i unset; otherwise the nested
                    // bundle is decoded by l1.a_4.c and cast to l1.
                    if (bundle.containsKey(v0.a(8))) {
                        val ratingBundle = bundle.getBundle(v0.a(8))
                        if (ratingBundle != null) {
                            i = l1.a_4.c(ratingBundle) as l1
                        }
                    }
                    if (bundle.containsKey(v0.a(9))) {
                        val ratingBundle = bundle.getBundle(v0.a(9))
                        if (ratingBundle != null) {
                            j = l1.a_4.c(ratingBundle) as l1
                        }
                    }
                    // Every int and boolean below is read only when its key is present, so absent
                    // keys keep the builder's default instead of 0 or false.
                    if (bundle.containsKey(v0.a(12))) {
                        n = bundle.getInt(v0.a(12))
                    }
                    if (bundle.containsKey(v0.a(13))) {
                        o = bundle.getInt(v0.a(13))
                    }
                    if (bundle.containsKey(v0.a(14))) {
                        p = bundle.getInt(v0.a(14))
                    }
                    if (bundle.containsKey(v0.a(15))) {
                        q = bundle.getBoolean(v0.a(15))
                    }
                    if (bundle.containsKey(v0.a(16))) {
                        r = bundle.getInt(v0.a(16))
                    }
                    if (bundle.containsKey(v0.a(17))) {
                        s = bundle.getInt(v0.a(17))
                    }
                    if (bundle.containsKey(v0.a(18))) {
                        t = bundle.getInt(v0.a(18))
                    }
                    if (bundle.containsKey(v0.a(19))) {
                        u = bundle.getInt(v0.a(19))
                    }
                    if (bundle.containsKey(v0.a(20))) {
                        v = bundle.getInt(v0.a(20))
                    }
                    if (bundle.containsKey(v0.a(21))) {
                        w = bundle.getInt(v0.a(21))
                    }
                    if (bundle.containsKey(v0.a(25))) {
                        A = bundle.getInt(v0.a(25))
                    }
                    if (bundle.containsKey(v0.a(26))) {
                        B = bundle.getInt(v0.a(26))
                    }
                })
            }
            else -> {
                // Builds both w1.a values from lists that n.h reads out of the bundle, using
                // w1.d.u and w1.b.h as element readers.
                val entries = w1.a(w1.d.u, n.h(bundle, w1.r(0)))
                w1.c(
                    entries,
                    w1.a(w1.b.h, n.h(bundle, w1.r(1))),
                    bundle.getIntArray(w1.r(2)) ?: IntArray(entries.d) { it }
                )
            }
        }
    }

    /**
     * A listener that is not an i1.b fails the cast with ClassCastException.
     */
    override fun invoke(listener: Any) {
        (listener as i1.b).E()
    }

    override fun d(exception: Exception) {
        com.payu.otpparser.a.a("Consent SmsRetriever failure${exception.message}")
    }
}
