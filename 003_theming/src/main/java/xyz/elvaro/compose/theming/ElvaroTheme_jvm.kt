package xyz.elvaro.compose.theming

import androidx.compose.runtime.Composable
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
    val themeConfig = loadThemeFromJson(inputStream)
    ElvaroTheme(themeConfig = themeConfig, content = content)
}
