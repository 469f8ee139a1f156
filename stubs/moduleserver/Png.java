package moduleserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the module server stand-in: small PNG pictures for its logos, banners and cards: one
 * colour picked from the picture's name, with a lighter band across the middle so a picture reads
 * as an image.
 */
final class Png {
    private static final int[] PALETTE = {
            0x1E88E5, 0xE53935, 0x43A047, 0xFB8C00, 0x8E24AA, 0x00897B, 0x3949AB, 0xD81B60, 0x6D4C41, 0x546E7A
    };

    private Png() {
    }

    static byte[] picture(String name, int width, int height) {
        int colour = PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)];
        int light = blend(colour, 0xFFFFFF, 0.55);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            boolean band = y >= height * 2 / 5 && y < height * 3 / 5;
            for (int x = 0; x < width; x++) {
                int rgb = band && x >= width / 6 && x < width * 5 / 6 ? light : colour;
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        try {
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(packed)) {
                raw.writeTo(deflater);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", packed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private static int blend(int a, int b, double share) {
        int r = (int) ((a >> 16) * (1 - share) + (b >> 16) * share);
        int g = (int) ((a >> 8 & 0xFF) * (1 - share) + (b >> 8 & 0xFF) * share);
        int bl = (int) ((a & 0xFF) * (1 - share) + (b & 0xFF) * share);
        return r << 16 | g << 8 | bl;
    }
}
