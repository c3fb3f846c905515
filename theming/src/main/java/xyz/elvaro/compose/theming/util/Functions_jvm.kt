package xyz.elvaro.compose.theming.util

/**
 * Returns the current platform name.
 */
fun currentPlatform(): String = "JVM"
