package xyz.elvaro.compose.theming.util

/**
 * Platform-specific file reader utility.
 */
expect class PlatformFileReader() {
    fun readText(resourcePath: String): String
}
