package xyz.elvaro.compose.nav.config

import androidx.compose.runtime.Composable
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.w3c.dom.Node
import xyz.elvaro.compose.nav.DynamicRoute
import xyz.elvaro.compose.nav.Route
import xyz.elvaro.compose.nav.StaticRoute

/**
 * Configuration loader for XML-formatted routing configuration.
 *
 * This loader parses XML files containing routing configuration and returns a list of routes.
 * Routes are read from `<route>` elements and the startup route from the first `<startup>` element.
 *
 * ## Expected XML Format
 * ```xml
 * <navigation>
 *   <startup>home</startup>
 *   <routes>
 *     <route>
 *       <name>home</name>
 *       <composable>HomeScreen</composable>
 *       <hidden>false</hidden>
 *     </route>
 *     <route>
 *       <name>detail</name>
 *       <composable>DetailScreen</composable>
 *       <params>
 *         <param>id</param>
 *       </params>
 *     </route>
 *   </routes>
 * </navigation>
 * ```
 *
 * @see ConfigLoader
 */
class XmlConfigLoader : ConfigLoader {
    override fun loadRoutes(
        composableMap: Map<String, @Composable (List<String>) -> Unit>,
        inputStream: InputStream
    ): Pair<String, List<Route>> {
        val dbFactory = DocumentBuilderFactory.newInstance()
        // Keep external entities and DTDs from being resolved while parsing
        dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        // XInclude is turned off too, so the parser does not pull other documents in.
        dbFactory.isXIncludeAware = false
        val dBuilder = dbFactory.newDocumentBuilder()
        val doc = dBuilder.parse(inputStream)
        doc.documentElement.normalize()

        val routes = mutableListOf<Route>()

        // The search covers the whole document, so a <route> anywhere counts, not only one under
        // <routes>.
        val routeNodes = doc.getElementsByTagName("route")
        for (i in 0 until routeNodes.length) {
            val node = routeNodes.item(i)
            if (node.nodeType == Node.ELEMENT_NODE) {
                val element = node as Element
                // A route without <name> or <composable> makes item(0) null, and loading throws.
                // Text content is not trimmed, so surrounding whitespace stays in the name.
                val name = element.getElementsByTagName("name").item(0).textContent
                val composableName = element.getElementsByTagName("composable").item(0).textContent
                val composable = composableMap[composableName] ?: XmlConfigLoaderFallbacks.unknownRoute
                // toBoolean gives true only for "true" in any case; any other text means visible.
                val hidden = element.getElementsByTagName("hidden").item(0)?.textContent?.toBoolean() ?: false // Handle missing hidden
                // Params are collected from any depth inside the route. An empty <params/> yields
                // a static route.
                val paramNodes = element.getElementsByTagName("param")
                val params = mutableListOf<String>()
                for (j in 0 until paramNodes.length) {
                    params += paramNodes.item(j).textContent
                }
                if (params.isNotEmpty()) {
                    routes += DynamicRoute(name, composable, hidden, params)
                } else {
                    routes += StaticRoute(name, composable, hidden)
                }
            }
        }

        // The first <startup> anywhere in the document is used. Without one, the startup is
        // "default".
        val startupNode = doc.getElementsByTagName("startup").item(0)
        val startup = if (startupNode != null && startupNode.nodeType == Node.ELEMENT_NODE) {
            startupNode.textContent
        } else {
            "default"
        }

        return Pair(startup, routes)
    }
}
