package xyz.elvaro.compose.theming.util

import androidx.compose.ui.graphics.Color

/**
 * Parses a hex color string into a Compose [Color].
 *
 * Supports 6-digit (RGB) and 8-digit (ARGB) hex strings.
 *
 * @param hex The hex color string, optionally prefixed with "#".
 * @return The parsed [Color].
 * @throws IllegalArgumentException if the hex string is invalid.
 */
fun parseHexColor(hex: String): Color {
    // Non-hex digits throw NumberFormatException, which is an IllegalArgumentException.
    val cleanedHex = hex.removePrefix("#")
    return when (cleanedHex.length) {
        6 -> {
            // RGB: add full opacity
            val colorValue = (cleanedHex.toLong(16) or 0xFF000000L)
            // Parsed as Long because values like FF000000 exceed Int; toInt keeps the low 32 bits,
            // so "FF0000" becomes 0xFFFF0000.
            Color(colorValue.toInt())
        }
        8 -> {
            // ARGB: use as-is
            val colorValue = cleanedHex.toLong(16)
            Color(colorValue.toInt())
        }
        else -> throw IllegalArgumentException("Invalid color hex string: $hex")
    }
}
