/*
 * Desktop example that loads a theme from a JSON resource, applies it with ElvaroTheme under a
 * full-size Surface, and uses the DSL form of Navigator. A "home" start route and a "detail" route
 * with one "id" param are defined. The home button navigates to "detail/42", and the detail screen
 * shows the id from params[0]. The switch state is held by remember inside the home route's
 * composable.
 */
package xyz.elvaro.compose.example

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.navigation.compose.rememberNavController
import xyz.elvaro.compose.comps.switch_.BooleanSwitch
import xyz.elvaro.compose.comps.text.Body
import xyz.elvaro.compose.comps.text.Headline
import xyz.elvaro.compose.comps.text.Label
import xyz.elvaro.compose.comps.text.TypographySize
import xyz.elvaro.compose.nav.Navigator
import xyz.elvaro.compose.theming.ElvaroTheme
import xyz.elvaro.compose.theming.util.loadThemeFromResource

fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "elvaro compose example") {
        // remember keeps the resource from being read and parsed again on every recomposition.
        ElvaroTheme(remember { loadThemeFromResource("/themes/catppuccin_frappe.json") }) {
            Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                // The controller is made here, not inside Navigator, so the button below navigates
                // on the same instance the NavHost uses.
                val navController = rememberNavController()
                Navigator(navController) {
                    // startup marks the route the NavHost opens first.
                    startup("home") {
                        val switchState = remember { mutableStateOf(false) }
                        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                            Headline("Home", TypographySize.Large)
                            Body("Controls, navigation and theming from elvaro compose.")
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                BooleanSwitch(switchState)
                                // The text reads switchState.value, so it recomposes whenever the
                                // switch toggles.
                                Label(if (switchState.value) "Switch is on" else "Switch is off", modifier = Modifier.padding(start = 8.dp))
                            }
                            // "detail/42" matches the dynamic route's pattern "detail/{id}", so
                            // "42" arrives as the first param.
                            Button(onClick = { navController.navigate("detail/42") }) { Text("Open detail 42") }
                        }
                    }
                    // Params arrive as strings in the order they were declared, so params[0] is
                    // the id.
                    dynamic("detail", "id") { params ->
                        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                            Headline("Detail")
                            Body("Opened with id ${params[0]}")
                        }
                    }
                }
            }
        }
    }
}
