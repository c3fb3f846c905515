package xyz.elvaro.compose.nav.config

import androidx.compose.runtime.Composable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.io.InputStreamReader
import xyz.elvaro.compose.nav.Route

/**
 * Configuration loader for JSON-formatted routing configuration.
 *
 * This loader parses JSON files containing routing configuration and returns a list of routes.
 *
 * ## Expected JSON Format
 * ```json
 * {
 *   "startup": "home",
 *   "routes": [
 *     {
 *       "name": "home",
 *       "composable": "HomeScreen",
 *       "hidden": false
 *     },
 *     {
 *       "name": "detail",
 *       "composable": "DetailScreen",
 *       "hidden": false,
 *       "params": ["id"]
 *     }
 *   ]
 * }
 * ```
 *
 * @see ConfigLoader
 */
class JsonConfigLoader : ConfigLoader {
    override fun loadRoutes(
        composableMap: Map<String, @Composable (List<String>) -> Unit>,
        inputStream: InputStream
    ): Pair<String, List<Route>> {
        val gson = Gson()
        // The TypeToken keeps the generic type. Gson then gives maps for objects and lists for
        // arrays, which is what processRoutes casts to.
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        // The input is read as UTF-8 whatever the platform default is.
        val data: Map<String, Any?> = gson.fromJson(InputStreamReader(inputStream, Charsets.UTF_8), type)

        val routes = processRoutes(data, composableMap)
        // A missing or non-string startup becomes "default".
        val startup = data["startup"] as? String ?: "default"
        return Pair(startup, routes)
    }
}
