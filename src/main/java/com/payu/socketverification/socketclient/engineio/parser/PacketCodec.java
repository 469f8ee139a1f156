/*
 * Converts engine packets between Packet objects and their wire form, which is a type id followed
 * by the payload. packetTypesById maps names to ids, and the static block builds packetTypes as
 * its reverse (id to name) once at class load. decode uses that reverse map to turn a leading
 * digit back into a type name. encode writes either a binary frame or a text frame to the
 * callback, and can expand the text to UTF-8 first.
 */
package com.payu.socketverification.socketclient.engineio.parser;

import com.payu.checkoutpro.utils.Utf8Utils;
import com.payu.socketverification.socketclient.utf8.Utf8Exception;

import java.util.HashMap;
import java.util.Map;

/**
 * Encodes and decodes Eio packet data.
 */
public abstract class PacketCodec {

    /**
     * Shared result for every decode failure, so callers compare against this one instance instead
     * of catching an exception.
     */
    public static final Packet ERROR_PACKET = new Packet("error", "parser error");

    /**
     * Digit count of Integer.MAX_VALUE, which is 10.
     */
    public static final int MAX_INT_LENGTH = String.valueOf(Integer.MAX_VALUE).length();

    public static final PacketTypes packetTypesById = new PacketTypes();

    public static final HashMap packetTypes = new HashMap();

    static {
        // Inverts the name-to-id entries; if two names shared an id, only the last one iterated
        // would be kept.
        for (Map.Entry entry : packetTypesById.entrySet()) {
            packetTypes.put((Integer) entry.getValue(), (String) entry.getKey());
        }
    }

    /**
     * Decodes a string packet.
     * Decodes only one packet at a time, begins at index 0.
     */
    public static Packet decode(String obj, boolean binary) {
        int typeOrdinal;
        try {
            // The first char is read as a digit, so '4' gives 4. An empty string throws and maps
            // to -1, other non-digits give -1, and letters give 10 and above.
            typeOrdinal = Character.getNumericValue(obj.charAt(0));
        } catch (IndexOutOfBoundsException e) {
            // No type found
            typeOrdinal = -1;
        }

        // The type is read before binary decoding, and the payload substring below is taken from
        // the decoded string.
        if (binary) {
            try {
                obj = Utf8Utils.decode(obj);
            } catch (Utf8Exception e) {
                return ERROR_PACKET;
            }
        }

        // Ids outside 0 to size-1 of the reverse map are rejected.
        if (typeOrdinal < 0 || typeOrdinal >= packetTypes.size()) {
            return ERROR_PACKET;
        }

        // Everything after the type char is data, so "4hi" gives data "hi"; a lone type char gives
        // null data.
        if (obj.length() > 1) {
            return new Packet((String) packetTypes.get(typeOrdinal), obj.substring(1));
        } else {
            return new Packet((String) packetTypes.get(typeOrdinal), null);
        }
    }

    public static void encode(Packet packet, boolean utf8, final PacketCallback callback)
                                                throws Utf8Exception {
        // Binary data is framed as one type byte followed by the raw bytes, so id 4 with {7,8}
        // becomes {4,7,8}. The utf8 flag plays no part here.
        if (packet.data instanceof byte[]) {
            byte[] data = (byte[]) packet.data;
            int length = data.length;
            byte[] payload = new byte[length + 1];
            payload[0] = ((Integer)packetTypesById.get(packet.type)).byteValue();
            System.arraycopy(data, 0, payload, 1, length);

            callback.write(payload);
            return;
        }
        // Text frames start with the decimal id; when data is null, only the id is written.
        String encoded = String.valueOf(packetTypesById.get(packet.type));

        if (null != packet.data) {
            String data = String.valueOf(packet.data);
            if (utf8) {
                // Re-encode every code point as UTF-8, one char per byte
                int length = data.length();
                // Collects code points so a surrogate pair counts as one symbol; offset advances
                // by one or two chars per code point.
                int codePointCount = data.codePointCount(0, length);
                int[] codePoints = new int[codePointCount];
                int offset = 0;
                int index = 0;
                while (offset < length) {
                    int codePoint = data.codePointAt(offset);
                    codePoints[index] = codePoint;
                    offset += Character.charCount(codePoint);
                    index++;
                }
                StringBuilder utf8Data = new StringBuilder();
                for (int codePoint : codePoints) {
                    StringBuilder symbol = new StringBuilder();
                    // Code points up to 0x7F are single-byte, so they pass through unchanged.
                    if ((codePoint & ~0x7f) == 0) {
                        symbol.append(Character.toChars(codePoint));
                    } else {
                        // Writes the lead byte of a two, three or four byte form, and each branch
                        // then adds six-bit continuation bytes. For example, U+00E9 gives 0xC3 and
                        // then 0xA9.
                        if ((codePoint & ~0x7ff) == 0) {
                            symbol.append(Character.toChars(((codePoint >> 6) & 0x1f) | 0xc0));
                        } else if ((codePoint & ~0xffff) == 0) {
                            // Unpaired surrogates have no UTF-8 form, so encoding stops with
                            // Utf8Exception and the callback is never called.
                            if (codePoint >= 0xd800 && codePoint <= 0xdfff) {
                                throw new Utf8Exception("Lone surrogate U+"
                                        + Integer.toHexString(codePoint).toUpperCase() + " is not a scalar value");
                            }
                            symbol.append(Character.toChars(((codePoint >> 12) & 0x0f) | 0xe0));
                            symbol.append(Character.toChars(((codePoint >> 6) & 0x3f) | 0x80));
                        } else if ((codePoint & ~0x1fffff) == 0) {
                            symbol.append(Character.toChars(((codePoint >> 18) & 0x07) | 0xf0));
                            symbol.append(Character.toChars(((codePoint >> 12) & 0x3f) | 0x80));
                            symbol.append(Character.toChars(((codePoint >> 6) & 0x3f) | 0x80));
                        }
                        // This final continuation byte carries the low six bits for every
                        // multi-byte form.
                        symbol.append(Character.toChars((codePoint & 0x3f) | 0x80));
                    }
                    utf8Data.append(symbol);
                }
                data = utf8Data.toString();
            }
            encoded += data;
        }

        callback.write(encoded);
    }
}
