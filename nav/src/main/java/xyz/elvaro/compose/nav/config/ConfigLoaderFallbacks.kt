/*
 * Placeholder content for unknown routes: ignores its argument list and shows fixed text.
 */
package xyz.elvaro.compose.nav.config

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ConfigLoaderFallbacks {
    val unknownRoute: @Composable ((List<String>) -> Unit) = { _ ->
        Text("Unknown route")
    }
}
