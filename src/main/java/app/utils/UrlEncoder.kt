/*
 * Percent-encodes a string for use in a URL. percentEncode looks for the first character that
 * needs an escape and returns the string itself if there is none. Otherwise it copies the clean
 * prefix into an okio Buffer and passes the rest to writeEncoded. writeEncoded escapes each such
 * code point as the %XX hex of its UTF-8 bytes, using HEX_DIGITS.
 */
package app.utils

import okio.Buffer

private val HEX_DIGITS = charArrayOf(
    '0',
    '1',
    '2',
    '3',
    '4',
    '5',
    '6',
    '7',
    '8',
    '9',
    'A',
    'B',
    'C',
    'D',
    'E',
    'F'
)

fun String.percentEncode(convertToUtf8: Boolean): String {
    for (i in indices) {
        val codePoint = codePointAt(i)
        // Printable ASCII outside the reserved set passes through. When convertToUtf8 is false,
        // '/' and '%' are still escaped, so "a/b" becomes "a%2Fb".
        if ((codePoint >= 0x20 && codePoint < 0x7f) && " \"<>^`{}|\\?#".indexOf(codePoint.toChar()) == -1) {
            if (convertToUtf8 || codePoint != '/'.toInt() && codePoint != '%'.toInt()) {
                // This character is fine to emit as such directly, skip to next char for further analysis
                continue
            }
        }
        // OK, this character must be escaped
        with(Buffer()) {
            writeUtf8(this@percentEncode, 0, i)
            writeEncoded(this@percentEncode, i, length, convertToUtf8)
            return readUtf8()
        }
    }
    return this
}

// Internal implementation
private fun Buffer.writeEncoded(string: String, startPos: Int, endPos: Int, convertToUtf8: Boolean) {
    var encoded: Buffer? = null
    var i = startPos
    while (i < endPos) {
        val codePoint: Int = string.codePointAt(i)
        // With convertToUtf8, tab, newline, form feed and carriage return are dropped rather than
        // escaped; without it they become %09, %0A, %0C and %0D.
        if (convertToUtf8 && (codePoint == '\t'.toInt() || codePoint == '\n'.toInt() || codePoint == 0x0c || codePoint == '\r'.toInt())) {
            i += Character.charCount(codePoint)
            continue
        }


        if ((codePoint < 0x20 || codePoint >= 0x7f) || " \"<>^`{}|\\?#".indexOf(codePoint.toChar()) != -1 ||
            (!convertToUtf8 && (codePoint == '/'.toInt() || codePoint == '%'.toInt()))
        ) {
            // Percent encode
            if (encoded == null) {
                encoded = Buffer()
            }
            encoded.writeUtf8CodePoint(codePoint)

            // Each UTF-8 byte becomes one triplet, so "é" writes the bytes C3 A9 and yields
            // "%C3%A9".
            while (!encoded.exhausted()) {
                val b: Int = encoded.readByte().toInt() and 0xff
                writeByte('%'.toInt())
                writeByte(HEX_DIGITS[b shr 4 and 0xf].toInt())
                writeByte(HEX_DIGITS[b and 0xf].toInt())
            }

        } else {
            writeUtf8CodePoint(codePoint)
        }
        i += Character.charCount(codePoint)
    }
}
