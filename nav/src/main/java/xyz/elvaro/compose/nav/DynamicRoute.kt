package xyz.elvaro.compose.nav

import androidx.compose.runtime.Composable

data class DynamicRoute(
    override val name: String,
    override val composable: @Composable (List<String>) -> Unit,
    override val hidden: Boolean,
    val params: List<String> = emptyList()
) : Route {
    /** Route pattern with each parameter in braces; a trailing "?" marks the parameter as optional. */
    val fullName: String
        get() {
            // A trailing "?" is moved outside the closing brace, so "tab?" becomes "tab}?".
            val postfixed = params.map { if (it.endsWith("?")) it.dropLast(1) + "}?" else "$it}" }
            // Example: name "user" with params ["id", "tab?"] gives "user/{id}/{tab}?".
            return "$name/" + postfixed.joinToString("/{", prefix = "{")
        }
}
