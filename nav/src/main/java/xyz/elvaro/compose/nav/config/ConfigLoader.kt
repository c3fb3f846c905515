package xyz.elvaro.compose.nav.config

import androidx.compose.runtime.Composable
import java.io.InputStream
import xyz.elvaro.compose.nav.DynamicRoute
import xyz.elvaro.compose.nav.Route
import xyz.elvaro.compose.nav.StaticRoute

/**
 * Interface defining the contract for loading routes from configuration sources.
 *
 * Config loaders parse routing configuration from various formats (JSON, YAML, XML, etc.)
 * and return routes that can be used by the navigator. Each format has its own implementation
 * of this interface.
 *
 * ## Built-in Implementations
 * - [XmlConfigLoader] - XML configuration files
 * - [JsonConfigLoader] - JSON configuration files
 * - [YamlConfigLoader] - YAML configuration files
 * - [MalefiConfigLoader] - MalefiConf DSL format
 */
interface ConfigLoader {
    /**
     * Loads routes and startup configuration from an input stream.
     *
     * @param composableMap Map of composable names to their composable implementations
     * @param inputStream The input stream containing configuration data
     * @return Pair of (startup route name, list of routes)
     */
    fun loadRoutes(
        composableMap: Map<String, @Composable (List<String>) -> Unit>,
        inputStream: InputStream
    ): Pair<String, List<Route>>

    /**
     * Processes parsed configuration data into routes.
     * Handles composable lookup, route creation (static vs dynamic), and filtering.
     *
     * @param data The parsed configuration data as a map
     * @param composableMap Map of composable names to implementations
     * @return List of processed routes
     */
    fun processRoutes(
        data: Map<String, Any?>,
        composableMap: Map<String, @Composable (List<String>) -> Unit>
    ): List<Route> {
        val routes = mutableListOf<Route>()
        // If "routes" is missing or is not a list, the result is an empty route list.
        val routeList = data["routes"] as? List<*> ?: return routes

        for (route in routeList) {
            if (route is Map<*, *>) {
                // Entries that are not maps, or that lack a string name or composable, are skipped
                // without an error.
                val name = route["name"] as? String ?: continue
                val composableName = route["composable"] as? String ?: continue
                // An unknown composable name still gives a route; it shows the "Unknown route"
                // placeholder.
                val composable = composableMap[composableName] ?: ConfigLoaderFallbacks.unknownRoute
                // Only a boolean true hides the route. A string such as "true" leaves it visible.
                val hidden = route["hidden"] == true

                val params = route["params"] as? List<*>
                // Params must be non-empty and all strings. Otherwise the route is static, so both
                // [] and ["id", 3] give a StaticRoute.
                if (!params.isNullOrEmpty() && params.all { it is String }) {
                    routes += DynamicRoute(
                        name,
                        composable,
                        hidden,
                        params.filterIsInstance<String>()
                    )
                } else {
                    routes += StaticRoute(name, composable, hidden)
                }
            }
        }

        return routes
    }
}
