package xyz.elvaro.compose.nav.config

import androidx.compose.runtime.Composable
import java.io.InputStream
import org.yaml.snakeyaml.Yaml
import xyz.elvaro.compose.nav.Route

/**
 * Configuration loader for YAML-formatted routing configuration.
 *
 * This loader parses YAML files containing routing configuration and returns a list of routes.
 * The YAML structure must match the expected format.
 *
 * ## Expected YAML Format
 * ```yaml
 * startup: home
 * routes:
 *   - name: home
 *     composable: HomeScreen
 *     hidden: false
 *   - name: detail
 *     composable: DetailScreen
 *     params:
 *       - id
 * ```
 *
 * @see ConfigLoader
 * @see org.yaml.snakeyaml.Yaml
 */
class YamlConfigLoader : ConfigLoader {
    override fun loadRoutes(
        composableMap: Map<String, @Composable (List<String>) -> Unit>,
        inputStream: InputStream
    ): Pair<String, List<Route>> {
        // SnakeYAML loads mappings as maps, sequences as lists and unquoted true as a Boolean,
        // which matches what processRoutes checks.
        val yaml = Yaml()
        val data: Map<String, Any?> = yaml.load(inputStream)
        val routes = processRoutes(data, composableMap)
        // A missing or non-string startup becomes "default".
        val startup = data["startup"] as? String ?: "default"
        return Pair(startup, routes)
    }
}
