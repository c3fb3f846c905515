package xyz.elvaro.compose.nav.config

import androidx.compose.runtime.Composable
import xyz.elvaro.compose.nav.DynamicRoute
import xyz.elvaro.compose.nav.Route
import xyz.elvaro.compose.nav.StaticRoute

/**
 * DSL builder for creating navigation configurations programmatically.
 */
class ConfigDSL {

    /**
     * Kept in insertion order and duplicate names are not rejected; the first entry is the startup
     * fallback in build.
     */
    private val routes = mutableListOf<Route>()
    /**
     * Stays null until startup is called; each later startup call overwrites it.
     */
    private var startupRoute: String? = null

    /**
     * Adds a static route with the specified name and composable content.
     * @param name The name of the route
     * @param composable The composable content for the route
     */
    fun static(name: String, composable: @Composable () -> Unit) {
        // Naming hidden selects the three-parameter overload instead of recursing into this one.
        static(name, hidden = false, composable)
    }

    /**
     * Adds a static route with the specified properties.
     * @param name The name of the route
     * @param hidden Whether the route should be hidden
     * @param composable The composable content for the route
     */
    fun static(name: String, hidden: Boolean = false, composable: @Composable () -> Unit) {
        // Wrap the composable function and ignore the parameter list
        val wrappedComposable: @Composable (List<String>) -> Unit = { _ -> composable() }
        routes.add(StaticRoute(name, wrappedComposable, hidden))
    }

    /**
     * Adds a dynamic route with the specified name and parameters.
     * @param name The name of the route
     * @param params The parameter names for the route
     * @param composable The composable content for the route
     */
    fun dynamic(name: String, vararg params: String, composable: @Composable (List<String>) -> Unit) {
        // The named hidden argument selects the other overload, and the spread operator forwards
        // the vararg array.
        dynamic(name, hidden = false, params = *params, composable = composable)
    }

    /**
     * Adds a dynamic route with the specified properties.
     * @param name The name of the route
     * @param hidden Whether the route should be hidden
     * @param params The parameter names for the route
     * @param composable The composable content for the route
     */
    fun dynamic(
        name: String,
        hidden: Boolean = false,
        vararg params: String,
        composable: @Composable (List<String>) -> Unit
    ) {
        // toList copies the vararg array into a new list held by the route.
        routes.add(DynamicRoute(name, composable, hidden, params.toList()))
    }

    /**
     * Sets the startup route for the navigation configuration.
     * @param name The name of the startup route
     * @param composable The composable content for the startup route
     */
    fun startup(name: String, composable: @Composable () -> Unit) {
        // The delegated overload registers the route as static and records it as startup.
        startup(name, hidden = false, composable)
        startupRoute = name
    }

    /**
     * Sets the startup route with the specified properties.
     * @param name The name of the startup route
     * @param hidden Whether the startup route should be hidden
     * @param composable The composable content for the startup route
     */
    fun startup(name: String, hidden: Boolean = false, composable: @Composable () -> Unit) {
        // A startup route is an ordinary static route, so it also appears in the built list.
        static(name, hidden, composable)
        startupRoute = name
    }

    /**
     * Builds the final list of routes and startup route.
     * @return A pair containing the startup route name and the list of routes
     */
    internal fun build(): Pair<String, List<Route>> {
        // Fallback order is the explicit startup, then the first added route, then "default" when
        // no routes were added.
        val start = startupRoute ?: routes.firstOrNull()?.name ?: "default"
        return start to routes
    }
}
