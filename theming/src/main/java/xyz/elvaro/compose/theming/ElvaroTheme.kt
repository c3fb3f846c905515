/*
 * Maps each of the 36 colours of a ThemeConfig onto the Material 3 colour scheme slot of the same
 * name, then provides that scheme to content through MaterialTheme. The colours reach content only
 * via MaterialTheme.colorScheme.
 */
package xyz.elvaro.compose.theming

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Applies [themeConfig] as the Material 3 colour scheme of [content].
 */
@Composable
fun ElvaroTheme(
    themeConfig: ThemeConfig,
    content: @Composable () -> Unit
) {
    // with(themeConfig) lets each named argument read the property of the same name, so adding a
    // slot here also means adding a field to ThemeConfig.
    val colorScheme = with(themeConfig) {
        // lightColorScheme is used whatever the colours are, light or dark; any slot not passed
        // here keeps its light default.
        lightColorScheme(
            primary = primary,
            onPrimary = onPrimary,
            primaryContainer = primaryContainer,
            onPrimaryContainer = onPrimaryContainer,
            secondary = secondary,
            onSecondary = onSecondary,
            secondaryContainer = secondaryContainer,
            onSecondaryContainer = onSecondaryContainer,
            tertiary = tertiary,
            onTertiary = onTertiary,
            tertiaryContainer = tertiaryContainer,
            onTertiaryContainer = onTertiaryContainer,
            error = error,
            onError = onError,
            errorContainer = errorContainer,
            onErrorContainer = onErrorContainer,
            background = background,
            onBackground = onBackground,
            surface = surface,
            onSurface = onSurface,
            surfaceVariant = surfaceVariant,
            onSurfaceVariant = onSurfaceVariant,
            surfaceTint = surfaceTint,
            outline = outline,
            outlineVariant = outlineVariant,
            scrim = scrim,
            inverseSurface = inverseSurface,
            inverseOnSurface = inverseOnSurface,
            inversePrimary = inversePrimary,
            surfaceDim = surfaceDim,
            surfaceBright = surfaceBright,
            surfaceContainerLowest = surfaceContainerLowest,
            surfaceContainerLow = surfaceContainerLow,
            surfaceContainer = surfaceContainer,
            surfaceContainerHigh = surfaceContainerHigh,
            surfaceContainerHighest = surfaceContainerHighest
        )
    }
    // Only colorScheme is passed, so typography and shapes are left to MaterialTheme's default
    // parameters.
    MaterialTheme(colorScheme = colorScheme, content = content)
}
