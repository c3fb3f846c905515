package xyz.elvaro.compose.nav.config

import androidx.compose.runtime.Composable
import java.io.InputStream
import xyz.elvaro.compose.nav.DynamicRoute
import xyz.elvaro.compose.nav.Route
import xyz.elvaro.compose.nav.StaticRoute

/**
 * Configuration loader for MalefiConf DSL-formatted routing configuration.
 *
 * This loader parses text using the MalefiConf syntax and returns a list of routes.
 * MalefiConf is a custom DSL for defining navigation routes with a concise syntax.
 *
 * ## Expected MalefiConf Format
 * ```
 * home* -> HomeScreen
 * detail -> DetailScreen [id]
 * settings -> SettingsScreen
 * admin -> AdminScreen ?
 * ```
 *
 * ## Syntax Rules
 * - Lines starting with `#` are comments
 * - Route definition: `path -> ComposableName`
 * - Marking `*` after path marks it as startup: `home* -> HomeScreen`
 * - Query parameters in brackets: `detail -> DetailScreen [id]`
 * - Hidden routes marked with `?`: `admin -> AdminScreen ?`
 *
 * @see ConfigLoader
 */
class MalefiConfigLoader : ConfigLoader {
    override fun loadRoutes(
        composableMap: Map<String, @Composable (List<String>) -> Unit>,
        inputStream: InputStream
    ): Pair<String, List<Route>> {

        val reader = inputStream.bufferedReader()
        val lines = reader.readLines()
        var startup = "default"
        val routes = mutableListOf<Route>()

        for (line in lines) {
            val trimmed = line.trim()
            if (trimmed.isEmpty() || trimmed.startsWith("#")) continue

            val parts = trimmed.split("->").map { it.trim() }
            // Lines with no arrow, or with more than one, are skipped.
            if (parts.size != 2) continue

            val routeDef = parts[0]
            val composableDef = parts[1]

            // "home*" gives the name "home" and makes it the startup. If several lines are
            // starred, the last one wins.
            val name = routeDef.removeSuffix("*").trim()
            val isDefault = routeDef.endsWith("*")
            if (isDefault) {
                startup = name
            }

            // The name is the text before the first "?" or "[", so "Admin ?" gives "Admin".
            val composableName = composableDef.split("?", "[").first().trim()
            // A "?" counts only outside the brackets: "Admin ?" is hidden, while "Detail [a?]" is
            // not.
            val hidden = (composableDef.substringBefore("[") + composableDef.substringAfter("]", "")).contains("?")
            // "[id, tab]" gives ["id", "tab"], with blank entries dropped. Both "[]" and no
            // brackets give an empty list, which makes the route static.
            val params = if (composableDef.substringAfter("[", "").substringBefore("]", "").isNotEmpty()) {
                composableDef.substringAfter("[").substringBefore("]")
                    .split(",").map { it.trim() }.filter { it.isNotEmpty() }
            } else emptyList()

            // An unknown composable name still gives a route, backed by the placeholder.
            val composable = composableMap[composableName] ?: MalefiConfigLoaderFallbacks.unknownRoute
            val route = if (params.isNotEmpty()) {
                DynamicRoute(name, composable, hidden, params)
            } else {
                StaticRoute(name, composable, hidden)
            }
            routes += route
        }

        return Pair(startup, routes)
    }
}
