package xyz.elvaro.compose.theming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import xyz.elvaro.compose.theming.util.loadThemeFromJson
import java.io.InputStream

/**
 * Loads a theme from JSON input stream and applies it.
 */
@Composable
fun ElvaroTheme(
    inputStream: InputStream,
    content: @Composable () -> Unit
) {
    // Keyed on the stream object, so recomposition reuses the parsed theme. Passing a different
    // stream parses again.
    val themeConfig = remember(inputStream) { loadThemeFromJson(inputStream) }
    ElvaroTheme(themeConfig = themeConfig, content = content)
}
