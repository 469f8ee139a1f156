/*
 * Lets one class play several callback roles, chosen by an untyped delegate plus an integer kind.
 * Each method casts delegate to the single type it needs, so a method called on an instance built
 * around a different delegate throws ClassCastException. The roles are: sending card commands with
 * a single status-word follow-up; driving a socket transport's open and close state from incoming
 * packets; reading a two-column cursor into a map; posting generated images to a view model; and
 * handling OTP payment responses. That last role reads and clears static state in
 * com.payu.otpassist.apis.c.
 */
package com.google.android.exoplayer2.source.hls

import android.database.Cursor
import android.util.SparseArray
import com.google.android.gms.internal.measurement.y1
import com.google.android.gms.measurement.internal.k3
import com.google.android.gms.measurement.internal.l7
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageDetails
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.socketverification.socketclient.engineio.client.o
import com.payu.socketverification.socketclient.engineio.client.transports.e
import com.payu.ui.viewmodel.u
import org.json.JSONException
import org.json.JSONObject
import java.net.HttpURLConnection
import java.util.Collections
import java.util.HashMap

class DelegatingCallback : k3, com.payu.nfc.parser.c, PayUAsyncTaskResponse, OnFetchImageListener {

    /**
     * Only the one-argument constructor and onImageGenerated read kind.
     */
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Kind 4 wraps com.payu.otpassist.apis.c.a_4; every other kind starts with an empty SparseArray.
        this.delegate = if (kind != 4) SparseArray<Any>() else com.payu.otpassist.apis.c.a_4
    }

    /**
     * Stores the given delegate as-is, with no kind-based default.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Sends the command once and issues at most one follow-up, so a second 6C or 61 status is
     * returned to the caller unchanged.
     */
    @Throws(com.payu.nfc.exception.a::class)
    override fun a(abyte: ByteArray): ByteArray {
        var response = (delegate as com.payu.nfc.parser.c).a(abyte)

        if (com.payu.nfc.utils.StatusWords.isStatusIn(response, com.payu.nfc.enums.StatusWord.SW_6C)) {
            // Modifies the caller's array: the last command byte is replaced with the response's
            // final byte, then the command is resent; a response ending 6C 10 resends with last
            // byte 0x10.
            abyte[abyte.size - 1] = response[response.size - 1]
            response = (delegate as com.payu.nfc.parser.c).a(abyte)
        } else if (com.payu.nfc.utils.StatusWords.isStatusIn(response, com.payu.nfc.enums.StatusWord.SW_61)) {
            // Builds a five-byte request whose length byte is the 61 response's final byte, so 61
            // 20 requests 0x20 bytes.
            val command = byteArrayOf(
                0x00.toByte(), 0xC0.toByte(), 0x00.toByte(), 0x00.toByte(), response[response.size - 1])
            response = (delegate as com.payu.nfc.parser.c).a(command)
        }

        return response

    }

    override fun a(): ByteArray? {
        return (delegate as com.payu.nfc.parser.c).a()
    }

    override fun b(
        name: String?,
        code: Int,
        error: Throwable?,
        bytes: ByteArray?,
        map: Map<String?, String?>?
    ) {
        (delegate as l7).r(name, code, error, bytes, map)
    }

    fun handlePacket(packet: com.payu.socketverification.socketclient.engineio.parser.a): Boolean {
        // The first packet seen while OPENING moves the transport to OPEN and emits open before
        // that packet is itself emitted or treated as close.
        if ((delegate as e).q == o.OPENING) {
            (delegate as e).q = o.OPEN
            (delegate as e).c_3 = true
            (delegate as e).e("open")
        }
        // Returns false after a close packet and true after any other packet.
        return if ("close" == packet.a) {
            (delegate as e).q = o.CLOSED
            (delegate as e).e("close")
            false
        } else {
            (delegate as e).e("packet", packet)
            true
        }
    }

    /**
     * Queries y1.a at y1.b with projection y1.h, using column 0 as key and column 1 as value.
     */
    fun queryMap(): Any {
        var resp: Cursor?

        resp = (delegate as y1)
            .a
            .query(
                (delegate as y1).b,
                y1.h,
                null,
                null,
                null
            )


        if (resp == null) {
            // Treat a null cursor response as "no results" rather than failing.
            return Collections.emptyMap<Any, Any>()
        }

        return try {
            val count = resp.count

            // This early return is inside try, so finally still closes the cursor.
            if (count == 0) {
                return Collections.emptyMap<Any, Any>()
            }

            // Up to 256 rows use an ArrayMap, and larger results use a HashMap presized with load
            // factor 1.0. Duplicate keys keep the last row's value.
            val map = (if (count <= 256) androidx.collection.ArrayMap<String,String>(count) else HashMap<String,String>(count, 1.0F))
            while (resp.moveToNext()) {
                map[resp.getString(0)] = resp.getString(1)
            }
            map

        }finally {
            resp.close()
        }

    }

    override fun onImageGenerated(details: ImageDetails?) {
        // Kind 7 posts to n.D; every other kind posts to u.c.
        when (kind) {
            7 -> {
                ((delegate as com.payu.ui.viewmodel.n)).D.value = (details)
            }
            else -> {
                ((delegate as u)
                    ).c
                    .value = (details)
            }
        }
    }

    @Throws(JSONException::class)
    override fun onPayUAsyncTaskResponse(tag: String?, response: String?, extra: okhttp3.Headers?, statusCode: Int) {
        com.payu.otpassist.apis.c.c?.d("api", "Response: $response")
        // A statusCode of 0 or 504 is ignored entirely, so the timer is left running and no
        // callback fires.
        if (statusCode != 0) {
            if (HttpURLConnection.HTTP_GATEWAY_TIMEOUT != statusCode) {

                val outerJson = JSONObject(response)
                val status = outerJson.optInt("status")

                val message = outerJson.optString("message")

                val result = outerJson.optJSONArray("result")

                // When result is missing, hashResult is empty, and a nonzero status then makes
                // JSONObject("") throw JSONException.
                var hashResult = result?.let {
                    it[0]?.toString()
                } ?: ""

                if (status != 0) {
                    val hashObject = JSONObject(hashResult)
                    com.payu.otpassist.apis.c.c?.I?.setValue(false)
                    val paymentStatus = hashObject.getString("status")
                    // Pending sets H only when l0 is true, and leaves the timer running.
                    if ("pending" == paymentStatus) {
                        val viewModel = com.payu.otpassist.apis.c.c
                        if (viewModel?.l0 == true) {
                            viewModel.H.setValue(true)
                        }
                    } else if ("success" == paymentStatus) {
                        //success case
                        com.payu.otpassist.apis.c.c?.c(hashResult)
                        val timer = com.payu.otpassist.apis.c.b
                        // The callback fires only while a timer exists, and clearing it afterwards
                        // stops a later response from repeating the callback.
                        if (timer != null) {
                            timer.cancel()
                            com.payu.otpassist.apis.c.b = null
                            com.payu.socketverification.util.a.g?.onPaymentSuccess(hashResult, hashResult)
                        }
                    } else {
                        // Any status other than pending or success follows the failure path.
                        com.payu.otpassist.apis.c.c?.c(hashResult)
                        val timer = com.payu.otpassist.apis.c.b
                        if (timer != null) {
                            timer.cancel()
                            com.payu.otpassist.apis.c.b = null
                            com.payu.socketverification.util.a.g?.onPaymentFailure(
                                hashResult,
                                hashResult
                            )
                        }
                    }
                } else {
                    // A zero status reports onError with "0" and the message, again only when a
                    // timer exists.
                    val timer = com.payu.otpassist.apis.c.b
                    if (timer != null) {
                        timer.cancel()
                        com.payu.otpassist.apis.c.b = null
                        com.payu.socketverification.util.a.g?.onError(status.toString(), message)
                    }
                }
            }
        }

    }
}
