package io.github.ralmerex.livekeyword.feature.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * NavDestination Spec that provides type-safety
 *
 * @param T type-safe route argument
 */
interface TypedDestination<T> : DestinationSpec<T>
