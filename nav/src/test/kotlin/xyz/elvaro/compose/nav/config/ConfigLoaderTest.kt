/*
 * Runs the same two configs through the JSON, YAML, XML and Malefi loaders and expects equal
 * results from each. The first config in each format holds a startup route with an empty params
 * list, a two-param route and a hidden route. The expected list shows that empty params give a
 * StaticRoute and non-empty ones a DynamicRoute. The second config has no startup and an unknown
 * composable name. Every loader then falls back to the startup "default" and a composable that
 * shows "Unknown route".
 */
package xyz.elvaro.compose.nav.config

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test
import xyz.elvaro.compose.nav.DynamicRoute
import xyz.elvaro.compose.nav.StaticRoute

@OptIn(ExperimentalTestApi::class)
class ConfigLoaderTest {
    /**
     * These lambdas are kept in fields so the loaded routes, which take them from the map, compare
     * equal by identity to the expected routes.
     */
    private val home: @Composable (List<String>) -> Unit = { Text("Home") }
    private val detail: @Composable (List<String>) -> Unit = { Text("Detail") }
    private val admin: @Composable (List<String>) -> Unit = { Text("Admin") }
    /**
     * The keys are the names the configs give in their composable field; "Nope" is deliberately
     * absent.
     */
    private val composables = mapOf("Home" to home, "Detail" to detail, "Admin" to admin)

    /** Each loader with a config holding a startup with an empty params list, a dynamic and a hidden route; then one with no startup and an unknown composable. */
    private val configs = listOf(
        JsonConfigLoader() to listOf(
            """{"startup": "home", "routes": [{"name": "home", "composable": "Home", "params": []},
               {"name": "detail", "composable": "Detail", "params": ["id", "tab"]},
               {"name": "admin", "composable": "Admin", "hidden": true}]}""",
            """{"routes": [{"name": "lost", "composable": "Nope"}]}"""
        ),
        YamlConfigLoader() to listOf(
            """
            startup: home
            routes:
              - name: home
                composable: Home
                params: []
              - name: detail
                composable: Detail
                params: [id, tab]
              - name: admin
                composable: Admin
                hidden: true
            """.trimIndent(),
            "routes:\n  - name: lost\n    composable: Nope"
        ),
        XmlConfigLoader() to listOf(
            """<navigation><startup>home</startup><routes>
               <route><name>home</name><composable>Home</composable><params/></route>
               <route><name>detail</name><composable>Detail</composable><params><param>id</param><param>tab</param></params></route>
               <route><name>admin</name><composable>Admin</composable><hidden>true</hidden></route>
               </routes></navigation>""",
            "<navigation><routes><route><name>lost</name><composable>Nope</composable></route></routes></navigation>"
        ),
        MalefiConfigLoader() to listOf(
            "# routes\nhome* -> Home []\n\ndetail -> Detail [id, tab]\nadmin -> Admin ?",
            "lost -> Nope"
        ),
    )

    @Test
    fun loadersGiveStartupAndRoutes() {
        // Only admin is hidden, set by "hidden: true" or by the trailing "?" in the Malefi text.
        val expected = "home" to listOf(
            StaticRoute("home", home, false),
            DynamicRoute("detail", detail, false, listOf("id", "tab")),
            StaticRoute("admin", admin, true)
        )
        for ((loader, texts) in configs) {
            // The loader's class name is the message, to show which format failed; texts[0] is the
            // full config.
            assertEquals(loader.javaClass.simpleName, expected, loader.loadRoutes(composables, texts[0].byteInputStream()))
        }
    }

    @Test
    fun withoutStartupOrComposableTheDefaultsStand() = runComposeUiTest {
        // texts[1] is the config with no startup and an unknown composable.
        val loaded = configs.map { (loader, texts) -> loader.loadRoutes(composables, texts[1].byteInputStream()) }
        loaded.forEach { (startup, routes) -> assertEquals("default", startup); assertEquals("lost", routes.single().name) }
        // Every fallback composable is shown in one Column, so all of them render at once.
        setContent { Column { loaded.forEach { (_, routes) -> routes.single().composable(emptyList()) } } }
        // Each of the four loaders must contribute exactly one "Unknown route" node.
        onAllNodesWithText("Unknown route").assertCountEquals(configs.size)
    }
}
