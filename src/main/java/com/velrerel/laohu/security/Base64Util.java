/*
 * Converts between bytes and standard Base64 text (A–Z, a–z, 0–9, '+', '/', with '=' padding). A
 * static block fills both lookup tables before either method runs. encode turns every 3 bytes into
 * 4 chars and pads a 1- or 2-byte tail; null gives null and empty gives "". decode strips spaces,
 * tabs and line breaks, then checks and unpacks 4-char groups, returning null for a bad length,
 * char or padding.
 */
package com.velrerel.laohu.security;

public final class Base64Util {
	private static char PAD = '=';
	private static byte DECODE_TABLE[] = new byte[128];
	private static char ENCODE_TABLE[] = new char[64];

	static {
		// Every char not set below stays -1, which isBase64Char reads as invalid; '=' is among
		// them, so padding is accepted only where decode checks for it.
		for (int i = 0; i < 128; i++)
			DECODE_TABLE[i] = -1;

		// 'A'..'Z' (65..90) map to 0..25, 'a'..'z' to 26..51, '0'..'9' to 52..61, '+' (43) to 62
		// and '/' (47) to 63; ENCODE_TABLE below is the exact inverse.
		for (int i = 90; i >= 65; i--)
			DECODE_TABLE[i] = (byte) (i - 65);

		for (int i = 122; i >= 97; i--)
			DECODE_TABLE[i] = (byte) ((i - 97) + 26);

		for (int i = 57; i >= 48; i--)
			DECODE_TABLE[i] = (byte) ((i - 48) + 52);

		DECODE_TABLE[43] = 62;
		DECODE_TABLE[47] = 63;

		for (int i = 0; i <= 25; i++)
			ENCODE_TABLE[i] = (char) ((65 + i));

		int j = 0;
		for (int i = 26; i <= 51; i++) {
			ENCODE_TABLE[i] = (char) ((97 + j));
			j++;
		}

		j = 0;
		for (int i = 52; i <= 61; i++) {
			ENCODE_TABLE[i] = (char) ((48 + j));
			j++;
		}

		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	/**
	 * Moves the non-whitespace chars to the front of the array in place and returns how many were
	 * kept; chars past that count are stale and must not be read. Null gives 0.
	 */
	private static int stripWhitespace(char data[]) {
		int i = 0, length = 0;
		if (data != null) {
			for (int l = data.length; i < l; i++) {
				char c = data[i];
				if (!isWhitespace(c))
					data[length++] = c;
			}
		}
		return length;
	}

	public static String encode(byte input[]) {
		String result = null;
		if (input == null)
			result = null;
		else {
			int bitLength = input.length * 8;
			if (bitLength == 0)
				result = "";
			else {
				int modBit = bitLength % 24;
				int oneGroup = 0x18;
				int sepCount = bitLength / oneGroup;
				// one extra output group for the trailing partial bytes
				int base64Length = (modBit != 0 ? sepCount + 1 : sepCount) * 4;
				char base64[] = new char[base64Length];
				int inputPos = 0, base64Pos = 0;
				for (int i = 0; i < sepCount; i++) {
					byte a = input[inputPos++];
					byte b = input[inputPos++];
					byte c = input[inputPos++];

					byte b1 = (byte) ((b & 15) >> 0);
					byte b2 = (byte) ((a & 3) >> 0);
					byte c1;

					// For a negative byte the right shift fills the top bits with ones; the & 0x3f
					// mask drops them and keeps the byte's top six bits, so (byte)0xFF gives 63.
					if ((a & -128) == 0)
						a = (byte) ((a >> 2) & 0x3f);
					else
						a = (byte) (((a >> 2) ^ 192) & 0x3f);

					if ((b & -128) == 0)
						b = (byte) ((b >> 4) & 0x0f);
					else
						b = (byte) (((b >> 4) ^ 240) & 0xf);

					if ((c & -128) == 0)
						c1 = (byte) ((c >> 6) & 3);
					else
						c1 = (byte) (((c >> 6) ^ 252) & 3);

					// Worked through "Man" (77, 97, 110): 77>>2 = 19 gives 'T'; (97>>4)|(1<<4) =
					// 22 gives 'W'; (110>>6)|(1<<2) = 5 gives 'F'; 110&0x3f = 46 gives 'u', for
					// TWFu.
					base64[base64Pos++] = ENCODE_TABLE[a];
					base64[base64Pos++] = ENCODE_TABLE[b | (b2 << 4)];
					base64[base64Pos++] = ENCODE_TABLE[c1 | (b1 << 2)];
					base64[base64Pos++] = ENCODE_TABLE[c & 0x3f];
				}

				// One leftover byte gives two chars, the second holding its low two bits shifted
				// up, plus two pads; two leftover bytes give three chars plus one pad.
				if (modBit == 8) {
					byte b = input[inputPos];
					byte b2 = (byte) ((b & 3) >> 0);

					if ((b & -128) == 0)
						b = (byte) ((b >> 2) & 0x3f);
					else
						b = (byte) (((b >> 2) ^ 192) & 0x3f);

					base64[base64Pos++] = ENCODE_TABLE[b];
					base64[base64Pos++] = ENCODE_TABLE[b2 << 4];
					base64[base64Pos++] = PAD;
					base64[base64Pos++] = PAD;
				} else if (modBit == 16) {
					byte a = input[inputPos];
					byte b = input[inputPos + 1];

					byte b1 = (byte) ((b & 15) >> 0);
					byte b2 = (byte) ((a & 3) >> 0);

					if ((a & -128) == 0)
						a = (byte) ((a >> 2) & 0x3f);
					else
						a = (byte) (((a >> 2) ^ 192) & 0x3f);

					if ((b & -128) == 0)
						b = (byte) ((b >> 4) & 0x0f);
					else
						b = (byte) (((b >> 4) ^ 240) & 0x0f);

					base64[base64Pos++] = ENCODE_TABLE[a];
					base64[base64Pos++] = ENCODE_TABLE[b | (b2 << 4)];
					base64[base64Pos++] = ENCODE_TABLE[b1 << 2];
					base64[base64Pos++] = PAD;
				}
				result = new String(base64);
			}
		}
		return result;
	}

	private static boolean isWhitespace(char ch) {
		return ch == '\n' || ch == '\r' || ch == '\t' || ch == ' ';
	}

	public static byte[] decode(String encoded) {
		byte bytes[] = null;
		if (encoded == null) {
			bytes = null;
		} else {
			char base64[] = encoded.toCharArray();
			int length = stripWhitespace(base64);

			// Only the length without whitespace counts, and it must be a multiple of 4, otherwise
			// the result is null; an empty or all-whitespace string gives an empty array.
			if (length % 4 != 0) {
				bytes = null;
			} else {
				int numberQuadruple = length / 4;
				if (numberQuadruple == 0)
					bytes = new byte[0];
				else {

					byte d1, d2, d3, d4;
					int i = 0, j = 0;
					char base64Char[] = new char[4];
					byte b1, b2, b3;
					bytes = new byte[numberQuadruple * 3];
					// Every quadruple but the last must hold four alphabet chars and decode to
					// three full bytes; '=' or any other char here returns null.
					for (; i < numberQuadruple - 1; i++) {
						if (isBase64Char(base64[j]))
							base64Char[0] = base64[j++];
						else {
							bytes = null;
							return bytes;
						}
						if (isBase64Char(base64[j]))
							base64Char[1] = base64[j++];
						else {
							bytes = null;
							return bytes;
						}
						if (isBase64Char(base64[j]))
							base64Char[2] = base64[j++];
						else {
							bytes = null;
							return bytes;
						}
						if (isBase64Char(base64[j]))
							base64Char[3] = base64[j++];
						else {
							bytes = null;
							return bytes;
						}

						d1 = DECODE_TABLE[base64Char[0]];
						d2 = DECODE_TABLE[base64Char[1]];
						d3 = DECODE_TABLE[base64Char[2]];
						d4 = DECODE_TABLE[base64Char[3]];
						b1 = (byte) ((d1 << 2) | (d2 >> 4));
						b2 = (byte) (((d2 & 0xf) << 4) | ((d3 >> 2) & 0xf));
						b3 = (byte) ((d3 << 6) | d4);
						bytes[i * 3] = b1;
						bytes[i * 3 + 1] = b2;
						int temp = i;
						bytes[temp * 3 + 2] = b3;
					}

					if (isBase64Char(base64[j]))
						base64Char[0] = base64[j++];
					else {
						bytes = null;
						return bytes;
					}
					if (isBase64Char(base64[j]))
						base64Char[1] = base64[j++];
					else {
						bytes = null;
						return bytes;
					}
					d1 = DECODE_TABLE[base64Char[0]];
					d2 = DECODE_TABLE[base64Char[1]];
					// the last two characters may be padding
					base64Char[2] = base64[j++];
					base64Char[3] = base64[j++];
					if (isBase64Char(base64Char[2]) && isBase64Char(base64Char[3])) {
						d3 = DECODE_TABLE[base64Char[2]];
						d4 = DECODE_TABLE[base64Char[3]];
						b1 = (byte) ((d1 << 2) | (d2 >> 4));
						b2 = (byte) (((d2 & 0xf) << 4) | ((d3 >> 2) & 0xf));
						b3 = (byte) ((d3 << 6) | d4);
						bytes[i * 3] = b1;
						bytes[i * 3 + 1] = b2;
						bytes[i * 3 + 2] = b3;

					} else if (isPadding(base64Char[2]) && isPadding(base64Char[3])) {
						// With "xy==" the four low bits of y carry no data and must be zero:
						// "TQ==" gives 19<<2 | 16>>4 = 77, one byte, while "TR==" leaves 1 and
						// returns null.
						if ((d2 & 0xf) == 0) {
							byte[] trimmed = new byte[i * 3 + 1];
							System.arraycopy(bytes, 0, trimmed, 0, i * 3);
							b1 = (byte) ((d1 << 2) | (d2 >> 4));
							trimmed[i * 3] = b1;
							bytes = trimmed;
						} else {
							bytes = null;
						}
					} else if (isBase64Char(base64Char[2]) && isPadding(base64Char[3])) {
						d3 = DECODE_TABLE[base64Char[2]];
						// With "xyz=" the two low bits of z must be zero, and the output is cut to
						// two bytes for this quadruple.
						if ((d3 & 3) == 0) {
							byte[] trimmed = new byte[i * 3 + 2];
							System.arraycopy(bytes, 0, trimmed, 0, i * 3);
							b1 = (byte) ((d1 << 2) | (d2 >> 4));
							b2 = (byte) (((d2 & 0xf) << 4) | ((d3 >> 2) & 0xf));
							trimmed[i * 3] = b1;
							trimmed[i * 3 + 1] = b2;
							bytes = trimmed;
						} else {
							bytes = null;
						}
					} else {
						bytes = null;
						return bytes;
					}
				}
			}
		}
		return bytes;
	}

	private static boolean isPadding(char octect) {
		return octect == PAD;
	}

	/**
	 * Chars at 128 or above are rejected before the 128-entry table is indexed, so the lookup
	 * stays in bounds.
	 */
	private static boolean isBase64Char(char octect) {
		return octect < 128 && DECODE_TABLE[octect] != -1;
	}
}
