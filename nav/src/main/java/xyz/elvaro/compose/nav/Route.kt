package xyz.elvaro.compose.nav

import androidx.compose.runtime.Composable

/** Represents a navigation route within the application. */
interface Route {
    /** The name identifier for this route. */
    val name: String

    /** The composable content associated with this route. */
    val composable: @Composable (List<String>) -> Unit

    /** Whether this route should be hidden. */
    val hidden: Boolean
}
