/*
 * Turns theme JSON into a ThemeConfig. loadThemeFromResource gets the text at a resource path from
 * the platform's PlatformFileReader, then hands it to loadThemeFromJsonString. That function
 * decodes the text into SerializableThemeConfig and turns each hex string into a Color with
 * parseHexColor. No exception is caught here, so read, decode and color errors all reach the
 * caller.
 */
package xyz.elvaro.compose.theming.util

import kotlinx.serialization.json.Json
import xyz.elvaro.compose.theming.SerializableThemeConfig
import xyz.elvaro.compose.theming.ThemeConfig

/**
 * Platform-specific file reader utility.
 */
expect class PlatformFileReader() {
    /**
     * Each platform supplies the body of this method, which returns the whole resource as a single
     * String.
     */
    fun readText(resourcePath: String): String
}

/**
 * Loads a [ThemeConfig] from a JSON string with platform-agnostic hex colors.
 *
 * @param jsonContent The JSON string representing the theme colors in hex format.
 * @return The parsed [ThemeConfig].
 */
fun loadThemeFromJsonString(jsonContent: String): ThemeConfig {
    // The default Json instance is used, so any key that SerializableThemeConfig does not declare
    // makes decoding throw.
    val serializable = Json.decodeFromString<SerializableThemeConfig>(jsonContent)
    // Every color goes through parseHexColor, so one bad value aborts the whole theme with
    // IllegalArgumentException. For example, "#1E1E2E" gains alpha FF, while "80FFFFFF" keeps
    // alpha 0x80.
    return ThemeConfig(
        primary = parseHexColor(serializable.primary),
        onPrimary = parseHexColor(serializable.onPrimary),
        primaryContainer = parseHexColor(serializable.primaryContainer),
        onPrimaryContainer = parseHexColor(serializable.onPrimaryContainer),
        secondary = parseHexColor(serializable.secondary),
        onSecondary = parseHexColor(serializable.onSecondary),
        secondaryContainer = parseHexColor(serializable.secondaryContainer),
        onSecondaryContainer = parseHexColor(serializable.onSecondaryContainer),
        tertiary = parseHexColor(serializable.tertiary),
        onTertiary = parseHexColor(serializable.onTertiary),
        tertiaryContainer = parseHexColor(serializable.tertiaryContainer),
        onTertiaryContainer = parseHexColor(serializable.onTertiaryContainer),
        error = parseHexColor(serializable.error),
        onError = parseHexColor(serializable.onError),
        errorContainer = parseHexColor(serializable.errorContainer),
        onErrorContainer = parseHexColor(serializable.onErrorContainer),
        background = parseHexColor(serializable.background),
        onBackground = parseHexColor(serializable.onBackground),
        surface = parseHexColor(serializable.surface),
        onSurface = parseHexColor(serializable.onSurface),
        surfaceVariant = parseHexColor(serializable.surfaceVariant),
        onSurfaceVariant = parseHexColor(serializable.onSurfaceVariant),
        surfaceTint = parseHexColor(serializable.surfaceTint),
        outline = parseHexColor(serializable.outline),
        outlineVariant = parseHexColor(serializable.outlineVariant),
        scrim = parseHexColor(serializable.scrim),
        inverseSurface = parseHexColor(serializable.inverseSurface),
        inverseOnSurface = parseHexColor(serializable.inverseOnSurface),
        inversePrimary = parseHexColor(serializable.inversePrimary),
        surfaceDim = parseHexColor(serializable.surfaceDim),
        surfaceBright = parseHexColor(serializable.surfaceBright),
        surfaceContainerLowest = parseHexColor(serializable.surfaceContainerLowest),
        surfaceContainerLow = parseHexColor(serializable.surfaceContainerLow),
        surfaceContainer = parseHexColor(serializable.surfaceContainer),
        surfaceContainerHigh = parseHexColor(serializable.surfaceContainerHigh),
        surfaceContainerHighest = parseHexColor(serializable.surfaceContainerHighest)
    )
}

/**
 * Loads a [ThemeConfig] from a JSON resource file.
 *
 * @param resourcePath e.g., "/themes/catppuccin_frappe.json"
 * @return The parsed [ThemeConfig].
 */
fun loadThemeFromResource(resourcePath: String): ThemeConfig {
    // A new reader is built on every call and nothing is cached, so loading the same path twice
    // reads the resource twice.
    val fileReader = PlatformFileReader()
    val jsonContent = fileReader.readText(resourcePath)
    // The text goes through the same path as any JSON string, so the resource and string entry
    // points parse in the same way.
    return loadThemeFromJsonString(jsonContent)
}
