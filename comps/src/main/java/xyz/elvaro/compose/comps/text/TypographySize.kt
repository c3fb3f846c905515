/*
 * Size step that picks the Large, Medium or Small Material typography style.
 */
package xyz.elvaro.compose.comps.text

enum class TypographySize {
    Large, Medium, Small
}
