/*
 * Three text composables wrap Material 3 Text, each choosing its style from the current theme's
 * typography by TypographySize. Label uses the label scale, Headline the headline scale and Body
 * the body scale. All three default to Medium size and the theme's onBackground color, and pass
 * the modifier through unchanged.
 */
package xyz.elvaro.compose.comps.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun Label(
    text: String,
    typographySize: TypographySize = TypographySize.Medium,
    color: Color = MaterialTheme.colorScheme.onBackground,
    modifier: Modifier = Modifier
) {
    // This when is exhaustive over the enum, so a new TypographySize entry must be mapped here and
    // in the other two functions.
    val style = when (typographySize) {
        TypographySize.Large -> MaterialTheme.typography.labelLarge
        TypographySize.Medium -> MaterialTheme.typography.labelMedium
        TypographySize.Small -> MaterialTheme.typography.labelSmall
    }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
    )
}

@Composable
fun Headline(
    text: String,
    typographySize: TypographySize = TypographySize.Medium,
    color: Color = MaterialTheme.colorScheme.onBackground,
    modifier: Modifier = Modifier
) {
    // For example, TypographySize.Large picks headlineLarge, the largest headline style of the
    // current MaterialTheme.
    val style = when (typographySize) {
        TypographySize.Large -> MaterialTheme.typography.headlineLarge
        TypographySize.Medium -> MaterialTheme.typography.headlineMedium
        TypographySize.Small -> MaterialTheme.typography.headlineSmall
    }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
    )
}

@Composable
fun Body(
    text: String,
    typographySize: TypographySize = TypographySize.Medium,
    color: Color = MaterialTheme.colorScheme.onBackground,
    modifier: Modifier = Modifier
) {
    val style = when (typographySize) {
        TypographySize.Large -> MaterialTheme.typography.bodyLarge
        TypographySize.Medium -> MaterialTheme.typography.bodyMedium
        TypographySize.Small -> MaterialTheme.typography.bodySmall
    }
    // The color passed here takes precedence over any color in the chosen style.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
    )
}
