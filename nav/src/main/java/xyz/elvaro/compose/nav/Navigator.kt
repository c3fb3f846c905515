package xyz.elvaro.compose.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import xyz.elvaro.compose.nav.config.ConfigDSL

/**
 * Shows the routes in a [NavHost] that starts at [startup]. A [StaticRoute] is reached by its name,
 * a [DynamicRoute] by its [DynamicRoute.fullName]; each route's composable gets the values of its params, in order.
 */
@Composable
fun Navigator(
    startup: String,
    routes: List<Route>,
    navController: NavHostController = rememberNavController()
) {
    NavHost(navController = navController, startDestination = startup) {
        for (route in routes) {
            if (route is DynamicRoute) {
                // Registered under the full pattern, for example "detail/{id}", so a route such as
                // "detail/42" matches it and the bare name does not. A trailing "?" is dropped
                // before the lookup, and a missing value becomes "". The list therefore always has
                // one entry per param, in declared order.
                composable(route.fullName) { entry ->
                    route.composable(route.params.map { entry.savedStateHandle.get<String>(it.removeSuffix("?")).orEmpty() })
                }
            } else {
                // Static routes always receive an empty list.
                composable(route.name) { route.composable(emptyList()) }
            }
        }
    }
}

/**
 * Shows the routes built with the [ConfigDSL] in [config].
 */
@Composable
fun Navigator(
    navController: NavHostController = rememberNavController(),
    config: ConfigDSL.() -> Unit
) {
    // remember has no keys, so the config is built once, and a changed config lambda is not
    // rebuilt.
    val (startup, routes) = remember { ConfigDSL().apply(config).build() }
    Navigator(startup, routes, navController)
}
