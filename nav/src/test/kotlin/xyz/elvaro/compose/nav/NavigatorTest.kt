/*
 * Exercises both Navigator overloads. The tests cover the DSL form with a controller passed in,
 * the DSL form with no startup, and the list form fed by MalefiConfigLoader from text. They also
 * check the route pattern DynamicRoute builds from its params. The navigation tests find each
 * screen by its text after navigating on the idle UI thread.
 */
package xyz.elvaro.compose.nav

import androidx.compose.material.Text
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Test
import xyz.elvaro.compose.nav.config.MalefiConfigLoader

@OptIn(ExperimentalTestApi::class)
class NavigatorTest {

    @Test
    fun dslRoutesNavigate() = runComposeUiTest {
        // The controller only exists once rememberNavController runs inside composition.
        lateinit var navController: NavHostController
        // Captures the list the dynamic route receives, so the exact values are checked, not just
        // the rendered text.
        var detailParams: List<String>? = null
        setContent {
            navController = rememberNavController()
            Navigator(navController) {
                static("about") { Text("About") }
                // startup comes after static "about", yet "Home" opens first: the start follows
                // startup, not declaration order.
                startup("home") { Text("Home") }
                dynamic("detail", "id") { detailParams = it; Text("Detail ${it[0]}") }
            }
        }
        onNodeWithText("Home").assertExists()
        // runOnIdle calls navigate on the UI thread once composition is idle; the next finder then
        // waits for the new destination.
        runOnIdle { navController.navigate("about") }
        onNodeWithText("About").assertExists()
        runOnIdle { navController.navigate("detail/42") }
        onNodeWithText("Detail 42").assertExists()
        assertEquals(listOf("42"), detailParams)
    }

    @Test
    fun withoutStartupTheFirstRouteStarts() = runComposeUiTest {
        setContent {
            Navigator {
                static("first") { Text("First") }
                static("second") { Text("Second") }
            }
        }
        // No startup was named, so the first declared route becomes the start destination.
        onNodeWithText("First").assertExists()
    }

    @Test
    fun loadedRoutesNavigate() = runComposeUiTest {
        // In this format "*" marks the startup route and "[id]" lists params; each composable is
        // looked up by its name in the map.
        val (startup, routes) = MalefiConfigLoader().loadRoutes(
            mapOf("Home" to { _ -> Text("Home") }, "Detail" to { params -> Text("Detail ${params[0]}") }),
            "home* -> Home\ndetail -> Detail [id]".byteInputStream()
        )
        lateinit var navController: NavHostController
        setContent {
            navController = rememberNavController()
            Navigator(startup, routes, navController)
        }
        onNodeWithText("Home").assertExists()
        runOnIdle { navController.navigate("detail/7") }
        onNodeWithText("Detail 7").assertExists()
    }

    @Test
    fun dynamicRouteFullName() {
        // Each param becomes a "{name}" segment after the route name, and a trailing "?" is moved
        // past the brace, so "tab?" gives "/{tab}?".
        assertEquals("detail/{id}", DynamicRoute("detail", {}, false, listOf("id")).fullName)
        assertEquals("detail/{id}/{tab}?", DynamicRoute("detail", {}, false, listOf("id", "tab?")).fullName)
    }
}
