/*
 * Checks two behaviours of the components under the Compose UI test runner. BooleanSwitch must
 * write each click back into the state it is given. Label, Headline and Body must take the font
 * size, line height and letter spacing of the Material typography slot that matches their
 * TypographySize. Each test sets its content once, then drives or reads the semantics tree.
 */
package xyz.elvaro.compose.comps

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import xyz.elvaro.compose.comps.switch_.BooleanSwitch
import xyz.elvaro.compose.comps.text.Body
import xyz.elvaro.compose.comps.text.Headline
import xyz.elvaro.compose.comps.text.Label
import xyz.elvaro.compose.comps.text.TypographySize

@OptIn(ExperimentalTestApi::class)
class CompsTest {

    @Test
    fun switchClickTogglesState() = runComposeUiTest {
        // The state is made outside setContent so the test reads the very object the switch writes
        // to.
        val state = mutableStateOf(false)
        setContent { BooleanSwitch(state) }
        // isToggleable finds the switch by its toggle semantics; clicking twice checks false to
        // true to false, not just turning on.
        onNode(isToggleable()).performClick()
        // Lets the runner settle before the state is read.
        waitForIdle()
        assertEquals(true, state.value)
        onNode(isToggleable()).performClick()
        waitForIdle()
        assertEquals(false, state.value)
    }

    @Test
    fun textsUseTheStyleOfTheirSize() = runComposeUiTest {
        // Each triple holds the node text, the composable that shows it and the typography slot it
        // should use; the text is both the lookup key and the assertion message, so it must be
        // unique across cases.
        val cases = listOf<Triple<String, @Composable () -> Unit, Typography.() -> TextStyle>>(
            Triple("Label L", { Label("Label L", TypographySize.Large) }, { labelLarge }),
            Triple("Label M", { Label("Label M", TypographySize.Medium) }, { labelMedium }),
            Triple("Label S", { Label("Label S", TypographySize.Small) }, { labelSmall }),
            Triple("Headline L", { Headline("Headline L", TypographySize.Large) }, { headlineLarge }),
            Triple("Headline M", { Headline("Headline M", TypographySize.Medium) }, { headlineMedium }),
            Triple("Headline S", { Headline("Headline S", TypographySize.Small) }, { headlineSmall }),
            Triple("Body L", { Body("Body L", TypographySize.Large) }, { bodyLarge }),
            Triple("Body M", { Body("Body M", TypographySize.Medium) }, { bodyMedium }),
            Triple("Body S", { Body("Body S", TypographySize.Small) }, { bodySmall }),
        )
        // The typography can only be read inside composition, so it is assigned on the first
        // composition, before the loop below reads it.
        lateinit var typography: Typography
        setContent {
            typography = MaterialTheme.typography
            Column { cases.forEach { it.second() } }
        }
        for ((text, _, pick) in cases) {
            val layouts = mutableListOf<TextLayoutResult>()
            // GetTextLayoutResult fills the list with the node's laid-out text; the non-null
            // assertion fails the test if the node has no such action.
            onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            // single() fails if the action gave no layout or several.
            val style = layouts.single().layoutInput.style
            val want = typography.pick()
            // Only these three metrics are compared, so colour or weight may differ; for example,
            // "Label S" must match labelSmall.
            assertEquals(text, listOf(want.fontSize, want.lineHeight, want.letterSpacing),
                listOf(style.fontSize, style.lineHeight, style.letterSpacing))
        }
    }
}
