/*
 * Route record of name, content and hidden flag, with no parameter list.
 */
package xyz.elvaro.compose.nav

import androidx.compose.runtime.Composable

data class StaticRoute(
    override val name: String,
    override val composable: @Composable ((List<String>) -> Unit),
    override val hidden: Boolean
) : Route
