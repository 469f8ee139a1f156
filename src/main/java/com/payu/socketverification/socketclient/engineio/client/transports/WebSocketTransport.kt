/*
 * Provides the transport named "websocket". doOpen assembles the ws or wss URL from hostname,
 * port, path and an encoded query, optionally adding a per-request timestamp. It lets listeners
 * see the header map through a "requestHeaders" event, configures a client builder from the SSL,
 * hostname verifier, proxy and credential options, and starts the WebSocket upgrade call. The
 * socket it creates is kept in webSocket, which doClose later closes with code 1000 before
 * cancelling the call stored on it. sendPackets marks the transport unwritable and hands each
 * packet to the parser while the state is OPENING or OPEN.
 */
package com.payu.socketverification.socketclient.engineio.client.transports

import com.zenneto.nammametro.Activity.EventListenerFactory
import com.payu.socketverification.socketclient.engineio.client.ReadyState
import com.payu.socketverification.socketclient.engineio.client.Transport
import com.payu.socketverification.socketclient.engineio.client.TransportOptions
import com.payu.socketverification.socketclient.engineio.parser.Packet
import com.payu.socketverification.socketclient.engineio.parser.Parser
import com.payu.socketverification.socketclient.yeast.Yeast
import java.io.UnsupportedEncodingException
import java.net.ProtocolException
import java.net.URLEncoder
import java.util.Collections
import java.util.Date
import java.util.Random
import java.util.TreeMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

class WebSocketTransport(options: TransportOptions) : Transport(options) {

    /**
     * This is set only at the end of doOpen and is null until then, so doClose does nothing on a
     * transport that was never opened.
     */
    private var webSocket: okhttp3.internal.ws.d? = null

    init {
        name = "websocket"
    }

    companion object {
        private val LOGGER = Logger.getLogger(PollingTransport::class.java.name)
    }

    override fun doClose() {
        if (webSocket != null) {
            try {
                // 1000 is the WebSocket normal-closure code. An IllegalStateException from this
                // call is swallowed so that the cancel below still runs.
                webSocket!!.g(1000, "")
            } catch (e: IllegalStateException) {
                // ignored
            }

        }
        if (webSocket != null) {
            // Cancels the call that doOpen assigned to the socket's g field before starting it.
            webSocket!!.g.cancel()
        }
    }

    override fun sendPackets(packets: Array<Packet>) {
        writable = false
        val self = this
        val done = com.google.android.gms.cloudmessaging.j(7, self)

        // A one-element array, so the count can be shared with every encode callback created in
        // the loop; it starts at the number of packets.
        val count = intArrayOf(packets.size)
        for (packet in packets) {
            // The state is checked before each packet. Once it is neither OPENING nor OPEN the
            // loop breaks, and the remaining packets are not encoded.
            if (readyState == ReadyState.OPENING || readyState == ReadyState.OPEN) {
                Parser.encodePacket(
                    packet,
                    false,
                    androidx.viewpager2.widget.ValueTriple(self, count, done)
                )
            } else {
                break
            }
        }
    }

    override fun doOpen() {
        // Keys are case-insensitive, so extra headers that differ only in case end up as one
        // entry, with the later one replacing the earlier. Each key gets a single-value list.
        val headers = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
        extraHeaders?.forEach { (key, value) -> headers[key] = mutableListOf(value) }

        // The event carries the live mutable map before its entries are copied into the request
        // below, so changes that listeners make are sent.
        emit("requestHeaders", headers)

        val builder = okhttp3.v.a()
        builder.x = okhttp3.internal.b.b(0L, TimeUnit.MILLISECONDS)
        builder.y = okhttp3.internal.b.b(0L, TimeUnit.MILLISECONDS)
        builder.z = okhttp3.internal.b.b(0L, TimeUnit.MILLISECONDS)
        // With an SSL context, its socket factory is set along with a trust manager taken from
        // that factory through the platform helper. If no trust manager can be extracted, opening
        // fails with IllegalStateException.
        if (sslContext != null) {
            val sslSocketFactory = sslContext!!.socketFactory
            // Here, and for the hostname verifier, proxy and authenticator below, builder.C is
            // reset to null only when the new value differs from the one already on the builder.
            if (sslSocketFactory != builder.p) {
                builder.C = null
            }
            builder.p = sslSocketFactory

            val trustManager =
                okhttp3.internal.platform.h.a_4.o(sslSocketFactory)
                    ?: throw IllegalStateException(
                        "Unable to extract the trust manager on " +
                                okhttp3.internal.platform.h.a_4 + ", " +
                                "sslSocketFactory is " + sslSocketFactory.javaClass
                    )
            builder.q = trustManager
            builder.v_2 =
                okhttp3.internal.platform.h.a_4.b(builder.q)
        }
        if (hostnameVerifier != null) {
            if (hostnameVerifier != builder.t) {
                builder.C = null
            }
            builder.t = hostnameVerifier!!
        }
        if (proxy != null) {
            if (proxy != builder.l) {
                builder.C = null
            }
            builder.l = proxy
        }
        // Credentials are used only when username is non-empty. The header value is "Basic "
        // followed by the helper's encoding of the ISO-8859-1 bytes of "username:password".
        if (username != null && username!!.isNotEmpty()) {
            val auth = "$username:$password"
            val authorizationString =
                "Basic " + okio.h(auth.toByteArray(charset("ISO-8859-1"))).a()
            val proxyAuthenticator = BasicProxyAuthenticator(authorizationString)
            if (proxyAuthenticator != builder.n_2) {
                builder.C = null
            }
            builder.n_2 = proxyAuthenticator
        }

        val request = okhttp3.x.a()

        // A copy of the configured query, so the timestamp parameter below is written into the
        // copy only.
        val _query: MutableMap<String, String> = this.query?.let { HashMap(it) } ?: HashMap()

        val schema = if (secure) "wss" else "ws"
        // The port is written only when it is positive and not the scheme's default. wss on 443 or
        // ws on 80 gives "", ws on 8080 gives ":8080", and port 0 gives "".
        val portString = if (port > 0 && ("wss" == schema && port != 443 ||
            "ws" == schema && port != 80)
        ) {
            ":$port"
        } else {
            ""
        }

        if (timestampRequests) {
            // Encoded current time, with an encoded seed appended when the same time repeats
            var time = Date().time
            val encodedTime = StringBuilder()
            // Digits are prepended, so the most significant one comes first, and the do-while
            // emits one digit even when time is 0.
            do {
                encodedTime.insert(0, Yeast.alphabet[(time % Yeast.length).toInt()])
                time /= Yeast.length
            } while (time > 0L)
            var id = encodedTime.toString()
            // Yeast.prev and Yeast.seed are shared across calls. A new encoded time resets the
            // seed, while a repeat gets a suffix: a second request within the same encoded time
            // gets id + "." + the encoding of 0, and a third gets the encoding of 1, because
            // seed++ yields the value before incrementing.
            if (id != Yeast.prev) {
                Yeast.seed = 0
                Yeast.prev = id
            } else {
                var seed = Yeast.seed++.toLong()
                val encodedSeed = StringBuilder()
                do {
                    encodedSeed.insert(0, Yeast.alphabet[(seed % Yeast.length).toInt()])
                    seed /= Yeast.length
                } while (seed > 0L)
                id = "$id.$encodedSeed"
            }
            _query[timestampParam] = id
        }

        val queryStringBuilder = StringBuilder()
        // Pairs are joined with "&", and the separator is added before every pair except the
        // first.
        for ((key, value1) in _query) {
            if (queryStringBuilder.isNotEmpty()) {
                queryStringBuilder.append("&")
            }
            try {
                // URLEncoder produces form encoding. The replacements turn "+" into "%20" and
                // restore ! ' ( ) ~ as literal characters, so "a b(1)" becomes "a%20b(1)".
                queryStringBuilder
                    .append(
                        URLEncoder.encode(key, "UTF-8").replace("+", "%20").replace("%21", "!")
                            .replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~")
                    )
                    .append("=")
                    .append(
                        URLEncoder.encode(value1, "UTF-8").replace("+", "%20").replace("%21", "!")
                            .replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~")
                    )
            } catch (e: UnsupportedEncodingException) {
                // The JVM is required to support UTF-8, so this rethrow only satisfies the checked
                // exception.
                throw RuntimeException(e)
            }

        }
        var query = queryStringBuilder.toString()
        // An empty query adds nothing, not a lone "?".
        if (query.isNotEmpty()) {
            query = "?$query"
        }

        // A colon in the hostname is taken as an IPv6 literal and bracketed, so "::1" becomes
        // "[::1]" in the URL.
        val ipv6 = hostname.contains(":")
        request
            .g(
                schema +
                        "://" + (if (ipv6) "[$hostname]" else hostname) + portString + path + query
            )

        // Every value of each header, including any added by "requestHeaders" listeners, is added
        // to the request.
        for ((key, values) in headers) {
            for (value in values) {
                request.a(key, value)
            }
        }
        val httpRequest = request.b()
        val client = okhttp3.v(builder)
        val listener = WebSocketEventListener(this)
        val socket = okhttp3.internal.ws.d(
            okhttp3.internal.concurrent.d.h, httpRequest, listener, Random(),
            client.A, client.B
        )
        // A caller-supplied Sec-WebSocket-Extensions header is refused. The socket receives a
        // ProtocolException through h and no upgrade call is made, though the socket is still
        // stored in webSocket at the end.
        if (httpRequest.a("Sec-WebSocket-Extensions") != null) {
            socket.h(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"))
        } else {
            // Copy of the client for the upgrade call
            val upgradeBuilder = okhttp3.v.a()
            // The builder is filled field by field from client. Its event listener factory is then
            // replaced and a(...) is called on it, so the upgrade client differs from client only
            // by those two steps.
            upgradeBuilder.a = client.a_4
            upgradeBuilder.b_3 = client.b_3
            upgradeBuilder.c.addAll(client.c)
            upgradeBuilder.d_3.addAll(client.d_3)
            upgradeBuilder.e = client.e
            upgradeBuilder.f_3 = client.f_3
            upgradeBuilder.g = client.g
            upgradeBuilder.h = client.h_2
            upgradeBuilder.i = client.i_3
            upgradeBuilder.j_3 = client.j_3
            upgradeBuilder.k_2 = client.k_2
            upgradeBuilder.l = client.l
            upgradeBuilder.m_2 = client.m_2
            upgradeBuilder.n_2 = client.n_2
            upgradeBuilder.o = client.o
            upgradeBuilder.p = client.p
            upgradeBuilder.q = client.q
            upgradeBuilder.r = client.r
            upgradeBuilder.s = client.s
            upgradeBuilder.t = client.t
            upgradeBuilder.u = client.u
            upgradeBuilder.v_2 = client.v_2
            upgradeBuilder.w_2 = client.w_2
            upgradeBuilder.x = client.x
            upgradeBuilder.y = client.y
            upgradeBuilder.z = client.z
            upgradeBuilder.A = client.A
            upgradeBuilder.B = client.B
            upgradeBuilder.C = client.C
            upgradeBuilder.e = EventListenerFactory(okhttp3.n.a)
            upgradeBuilder.a(okhttp3.internal.ws.d.v_2)
            val upgradeClient = okhttp3.v(upgradeBuilder)
            val url = httpRequest.a_4
            val method = httpRequest.b_3
            val body = httpRequest.d
            val tags: MutableMap<Class<*>, Any> = if (httpRequest.e.isEmpty()) {
                LinkedHashMap()
            } else {
                LinkedHashMap(httpRequest.e)
            }
            // Starts from the request's own headers and sets the WebSocket opening-handshake
            // headers. The key comes from the socket's f_3 field, and permessage-deflate is
            // requested here rather than by the caller.
            val upgradeHeadersBuilder = httpRequest.c.g()
            upgradeHeadersBuilder.e("Upgrade", "websocket")
            upgradeHeadersBuilder.e("Connection", "Upgrade")
            upgradeHeadersBuilder.e("Sec-WebSocket-Key", socket.f_3)
            upgradeHeadersBuilder.e("Sec-WebSocket-Version", "13")
            upgradeHeadersBuilder.e("Sec-WebSocket-Extensions", "permessage-deflate")
            if (url == null) {
                throw IllegalStateException("url == null".toString())
            }
            val upgradeHeaders = upgradeHeadersBuilder.c()
            // The tags are copied again and made unmodifiable, and with no tags an empty map is
            // used.
            val upgradeTags: Map<Class<*>, Any> = if (tags.isEmpty()) {
                emptyMap()
            } else {
                Collections.unmodifiableMap(LinkedHashMap(tags))
            }
            val upgradeRequest = okhttp3.x(url, method, upgradeHeaders, body, upgradeTags)
            val call = okhttp3.internal.connection.e(upgradeClient, upgradeRequest, true)
            // The call is stored before it starts so that doClose can cancel it through the
            // socket's g field.
            socket.g = call
            call.w(okhttp3.internal.ws.e(socket, upgradeRequest))
        }
        // The socket is stored on both paths, including when the extension header was refused.
        webSocket = socket
        (client.a_4.b() as ThreadPoolExecutor).shutdown()
    }
}
