// Stand-in helper of the local content server (ContentServer): writes the small PNG pictures it
// serves (thumbnails and the comment captcha) without java.awt.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {
	/** 3x5 digit glyphs, rows of three pixels each. */
	private static final String[] DIGITS = {
			"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
			"111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

	private Png() {
	}

	/** A picture of one colour. */
	static byte[] solid(int width, int height, int rgb) {
		int[] pixels = new int[width * height];
		java.util.Arrays.fill(pixels, rgb);
		return encode(width, height, pixels);
	}

	/** The digits of code in dark blocks on a light ground (scale 6, one blank column between). */
	static byte[] digits(String code) {
		int scale = 6, width = code.length() * 4 * scale + 2 * scale, height = 7 * scale;
		int[] pixels = new int[width * height];
		java.util.Arrays.fill(pixels, 0xF0F0F0);
		for (int d = 0; d < code.length(); d++) {
			String glyph = DIGITS[code.charAt(d) - '0'];
			for (int i = 0; i < 15; i++) {
				if (glyph.charAt(i) != '1')
					continue;
				int x0 = scale + (d * 4 + i % 3) * scale, y0 = scale + (i / 3) * scale;
				for (int y = y0; y < y0 + scale; y++)
					for (int x = x0; x < x0 + scale; x++)
						pixels[y * width + x] = 0x203060;
			}
		}
		return encode(width, height, pixels);
	}

	/** PNG of 8-bit RGB rows, no filter. */
	static byte[] encode(int width, int height, int[] rgb) {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			DeflaterOutputStream deflater = new DeflaterOutputStream(raw);
			for (int y = 0; y < height; y++) {
				deflater.write(0);
				for (int x = 0; x < width; x++) {
					int p = rgb[y * width + x];
					deflater.write(p >> 16 & 0xFF);
					deflater.write(p >> 8 & 0xFF);
					deflater.write(p & 0xFF);
				}
			}
			deflater.close();
			ByteArrayOutputStream header = new ByteArrayOutputStream();
			DataOutputStream h = new DataOutputStream(header);
			h.writeInt(width);
			h.writeInt(height);
			h.write(new byte[]{8, 2, 0, 0, 0});
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
			chunk(out, "IHDR", header.toByteArray());
			chunk(out, "IDAT", raw.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(data.length);
		byte[] name = type.getBytes("US-ASCII");
		d.write(name);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}
}
