/*
 * Destinations that take no navigation argument, so their argument type is Unit.
 */
package io.github.ralmerex.livekeyword.feature.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
