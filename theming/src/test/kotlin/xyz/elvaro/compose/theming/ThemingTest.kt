/*
 * Checks hex colour parsing, the three JSON loading paths, the file reader's refusals, and that
 * ElvaroTheme exposes its colours through MaterialTheme. A generated JSON gives each of the 36
 * serializable keys a distinct colour. The loaded ThemeConfig's toString is then compared in key
 * order, which catches any field read from the wrong key. The bundled frappe resource is checked
 * by two known colours.
 */
package xyz.elvaro.compose.theming

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import kotlinx.serialization.descriptors.elementNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import xyz.elvaro.compose.theming.util.PlatformFileReader
import xyz.elvaro.compose.theming.util.loadThemeFromJson
import xyz.elvaro.compose.theming.util.loadThemeFromJsonString
import xyz.elvaro.compose.theming.util.loadThemeFromResource
import xyz.elvaro.compose.theming.util.parseHexColor

@OptIn(ExperimentalTestApi::class)
class ThemingTest {
    /**
     * Names come from the serializer descriptor in declaration order, so the test follows
     * SerializableThemeConfig without listing keys by hand.
     */
    private val names = SerializableThemeConfig.serializer().descriptor.elementNames.toList()
    /**
     * Adding 1 keeps every colour distinct and non-black: index 0 gives "#000001" and index 35
     * gives "#000024".
     */
    private fun hex(i: Int) = "#%06x".format(i + 1)

    /** Every key gets a colour of its own. */
    private val json = names.mapIndexed { i, name -> "\"$name\": \"${hex(i)}\"" }.joinToString(",", "{", "}")

    /**
     * The expected text assumes ThemeConfig declares its fields in the same order as
     * SerializableThemeConfig and uses the data class toString form "ThemeConfig(a=..., b=...)";
     * two swapped fields change the string.
     */
    private fun assertEachFieldHasItsKey(theme: ThemeConfig) = assertEquals(
        names.mapIndexed { i, name -> "$name=${parseHexColor(hex(i))}" }.joinToString(", ", "ThemeConfig(", ")"),
        theme.toString()
    )

    @Test
    fun parseHexColor() {
        // Six digits get full alpha FF, eight digits read as AARRGGBB, and five digits are refused
        // with IllegalArgumentException.
        assertEquals(Color(0xFF112233), parseHexColor("#112233"))
        assertEquals(Color(0x80112233), parseHexColor("80112233"))
        assertThrows(IllegalArgumentException::class.java) { parseHexColor("#12345") }
    }

    @Test
    fun loadThemes() {
        // Guards the key count, so the generated JSON covers every slot of the scheme.
        assertEquals(36, names.size)
        assertEachFieldHasItsKey(loadThemeFromJsonString(json))
        assertEachFieldHasItsKey(loadThemeFromJson(json.byteInputStream()))
        val frappe = loadThemeFromResource("/themes/catppuccin_frappe.json")
        assertEquals(Color(0xFFCA9EE6), frappe.primary)
        assertEquals(Color(0xFF303446), frappe.background)
    }

    @Test
    fun readTextRefusesBlankAndMissingPaths() {
        // A blank path and a resource path that does not exist must both throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { PlatformFileReader().readText(" ") }
        assertThrows(IllegalArgumentException::class.java) { PlatformFileReader().readText("/themes/missing.json") }
    }

    @Test
    fun elvaroThemeAppliesTheColours() = runComposeUiTest {
        val theme = loadThemeFromJsonString(json)
        lateinit var fromConfig: ColorScheme
        lateinit var fromStream: ColorScheme
        // The !! fails the test at once if the resource is not on the classpath.
        val stream = javaClass.getResourceAsStream("/themes/catppuccin_frappe.json")!!
        var shown = ""
        val first: @Composable () -> Unit = { fromStream = MaterialTheme.colorScheme; shown = "first" }
        val second: @Composable () -> Unit = { fromStream = MaterialTheme.colorScheme; shown = "second" }
        // The content is held in state, so swapping it recomposes the parent while the same stream
        // object is passed again.
        var content by mutableStateOf(first)
        setContent {
            ElvaroTheme(theme) { fromConfig = MaterialTheme.colorScheme }
            ElvaroTheme(stream, content)
        }
        // The parent composes the stream's theme again, with other content and the same stream.
        runOnIdle { content = second }
        waitForIdle()
        // "second" proves the new content ran; the colour checks below then show that the stream's
        // theme still holds after that recomposition.
        assertEquals("second", shown)
        // A sample of five slots checks that the config's colours reach MaterialTheme.colorScheme
        // unchanged.
        assertEquals(theme.primary, fromConfig.primary)
        assertEquals(theme.onPrimary, fromConfig.onPrimary)
        assertEquals(theme.error, fromConfig.error)
        assertEquals(theme.background, fromConfig.background)
        assertEquals(theme.surfaceContainerHighest, fromConfig.surfaceContainerHighest)
        assertEquals(Color(0xFFCA9EE6), fromStream.primary)
        assertEquals(Color(0xFF303446), fromStream.background)
    }
}
