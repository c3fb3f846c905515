package xyz.elvaro.compose.theming.util

import xyz.elvaro.compose.theming.ThemeConfig
import java.io.InputStream

/**
 * Loads a [ThemeConfig] from an input stream containing JSON with hex colors.
 */
fun loadThemeFromJson(inputStream: InputStream): ThemeConfig {
    val jsonContent = inputStream.bufferedReader().use { it.readText() }
    return loadThemeFromJsonString(jsonContent)
}

/**
 * Reads text from the classpath resources.
 */
actual class PlatformFileReader actual constructor() {
    actual fun readText(resourcePath: String): String {
        require(resourcePath.isNotBlank()) { "Resource path must not be empty or blank." }
        // A path without a leading "/" resolves against this class's package; a missing resource
        // returns null.
        val stream = this::class.java.getResourceAsStream(resourcePath)
            ?: throw IllegalArgumentException("Resource not found: $resourcePath")
        // use closes the stream even when reading fails.
        return stream.bufferedReader().use { it.readText() }
    }
}
