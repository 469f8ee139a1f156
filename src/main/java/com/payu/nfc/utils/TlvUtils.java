/*
 * Parses tag-length-value byte data. toTag turns an int tag into big-endian bytes and looks them
 * up in TagRegistry.TAGS_MAP, falling back to a GenericTag; parseTlv builds one TlvElement from a
 * reader the caller owns; findFirstTlv and findAllTlv loop parseTlv over a buffer and recurse into
 * the values of constructed elements. parseTlvList builds TlvEntry objects holding a tag and a
 * length with no value.
 */
package com.payu.nfc.utils;

import com.payu.nfc.enums.TagValueType;
import com.payu.nfc.exception.TlvLengthException;
import com.payu.nfc.iso7816emv.TagKey;
import com.payu.nfc.iso7816emv.TagRegistry;
import com.payu.nfc.iso7816emv.TlvElement;
import com.payu.nfc.iso7816emv.TlvEntry;
import com.payu.nfc.iso7816emv.TlvTag;
import com.payu.nfc.iso7816emv.impl.GenericTag;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TlvUtils {

    public static final org.slf4j.helpers.c logger;

    static {
        int loggerFactoryState = org.slf4j.b.a_4;
        logger = org.slf4j.b.e(TlvUtils.class.getName());
    }


    public static TlvTag toTag(final int tagArg) {
        int tlvState = net.sf.scuba.tlv.c.a;
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Byte count is floor(log base 256 of tagArg) + 1: for 0x9F38 (40760) the log is about
        // 1.91, giving 2 bytes, written as 0x9F then 0x38 by shifts of 8 and 0.
        final int byteCount = (int) (Math.log(tagArg) / Math.log(256.0)) + 1;
        for (int index = 0; index < byteCount; index++) {
            final int shift = (byteCount - index - 1) * 8;
            stream.write((255 << shift & tagArg) >> shift);
        }
        // For tagArg 0, Math.log gives negative infinity, the count goes negative, no bytes are
        // written, leadingByte below is 0 and the lookup key is empty.
        final byte[] tagBytes = stream.toByteArray();

        // Class and constructed bits of the most significant non-zero byte are set on the first tag byte
        int leadingIndex;
        // Finds the highest of the four byte positions holding a non-zero byte; for 0x9F38 it
        // stops at index 1, so leadingByte is 0x9F, its 0x80 class bit is set on tagBytes[0] and
        // the 0x20 bit stays clear.
        for (leadingIndex = 3; leadingIndex >= 0 && (255 << leadingIndex * 8 & tagArg) == 0; leadingIndex--) {
        }
        final int leadingShift = leadingIndex * 8;
        final int leadingByte = (255 << leadingShift & tagArg) >> leadingShift & 0xff;
        final int classBits = leadingByte & 0xc0;
        if (classBits != 0) {
            tagBytes[0] |= classBits;
        }
        if ((leadingByte & 0x20) != 0) {
            tagBytes[0] |= 0x20;
        }

        final LinkedHashMap<TagKey, TlvTag> tagsMap = TagRegistry.TAGS_MAP;
        final TlvTag tlvTag = tagsMap.get(new TagKey(tagBytes));

        // Unregistered tags get a GenericTag with BINARY type, so this method never returns null.
        return (tlvTag != null) ? tlvTag : new GenericTag(tagBytes, TagValueType.BINARY, "[UNKNOWN TAG]");
    }


    /**
     * Returns null when two or fewer bytes remain, when the declared length exceeds the remaining
     * bytes, or when reading fails. The finally step runs on the caller's reader after every call,
     * including each pass of the findFirstTlv and findAllTlv loops.
     */
    public static TlvElement parseTlv(final net.sf.scuba.tlv.b reader) {
        try {
            if (reader.available() > 2) {
                final TlvTag tag = toTag(reader.d());
                final int valueLength = reader.a();
                TlvElement element = null;
                if (reader.available() >= valueLength) {
                    net.sf.scuba.tlv.c.a(valueLength);
                    final byte[] value = reader.g();
                    element = new TlvElement(tag, valueLength, value);
                }

                return element;
            }
            return null;
        } catch (final EOFException exception) {
            exception.getMessage();
            logger.b();
        } catch (final IOException exception) {
            exception.getMessage();
            logger.e();
        } finally {
            org.apache.commons.io.a.a(reader);
        }

        return null;
    }

    public static ArrayList<TlvEntry> parseTlvList(final byte[] tlv) {
        final ArrayList<TlvEntry> list = new ArrayList<>();
        // Null input gives an empty list.
        if (tlv != null) {
            final net.sf.scuba.tlv.b reader = new net.sf.scuba.tlv.b(new ByteArrayInputStream(tlv));
            try {
                while (reader.available() > 0) {
                    // A lone trailing byte can't hold both a tag and a length, so it raises
                    // TlvLengthException instead of being skipped.
                    if (reader.available() < 2) {
                        throw new TlvLengthException("Data length < 2 : " + reader.available());
                    }
                    final TlvTag tag = toTag(reader.d());
                    final int valueLength = reader.a();
                    final TlvEntry element = new TlvEntry(tag, valueLength);
                    list.add(element);
                }
            } catch (final IOException exception) {
                exception.getMessage();
                logger.e();
            } finally {
                org.apache.commons.io.a.a(reader);
            }
        }
        return list;
    }


    /**
     * Depth-first search: a match returns that element's value without looking inside it, while a
     * non-matching constructed element is searched recursively and the first non-null result ends
     * the loop. Null data or no match gives null.
     */
    public static byte[] findFirstTlv(final byte[] data, final TlvTag... tagsToFind) {
        byte[] result = null;
        if (data != null) {
            final net.sf.scuba.tlv.b reader = new net.sf.scuba.tlv.b(new ByteArrayInputStream(data));
            try {
                while (reader.available() > 0) {
                    final TlvElement tlvElement = parseTlv(reader);
                    // A null element means the remaining bytes can't be parsed, so the search
                    // stops there.
                    if (tlvElement == null) {
                        break;
                    }

                    if (org.apache.commons.lang3.a.a(tagsToFind, tlvElement.tag)) {
                        result = tlvElement.value;
                        break;
                    } else if (tlvElement.tag.isConstructed()) {
                        result = findFirstTlv(tlvElement.value, tagsToFind);
                        if (result != null) {
                            break;
                        }
                    }
                }
            } catch (final IOException exception) {
                exception.getMessage();
                logger.e();
            } finally {
                org.apache.commons.io.a.a(reader);
            }
        }
        return result;
    }

    /**
     * Collects every match in document order. A matching constructed element is not searched
     * inside, so matches nested under it are left out. data must not be null, since
     * ByteArrayInputStream's constructor reads its length.
     */
    public static ArrayList<TlvElement> findAllTlv(final byte[] data, final TlvTag... tagsToFind) {
        final ArrayList<TlvElement> result = new ArrayList<>();
        final net.sf.scuba.tlv.b reader = new net.sf.scuba.tlv.b(new ByteArrayInputStream(data));
        try {
            while (reader.available() > 0) {
                final TlvElement tlvElement = parseTlv(reader);
                if (tlvElement == null) {
                    break;
                }
                if (org.apache.commons.lang3.a.a(tagsToFind, tlvElement.tag)) {
                    result.add(tlvElement);
                } else if (tlvElement.tag.isConstructed()) {
                    final ArrayList<TlvElement> childResult = findAllTlv(tlvElement.value, tagsToFind);
                    result.addAll(childResult);
                }
            }
        } catch (final IOException exception) {
            exception.getMessage();
            logger.e();
        } finally {
            org.apache.commons.io.a.a(reader);
        }
        return result;
    }

}
