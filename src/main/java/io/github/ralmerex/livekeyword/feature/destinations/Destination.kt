/*
 * Shorter name for a typed destination of any argument type.
 */
package io.github.ralmerex.livekeyword.feature.destinations

typealias Destination = TypedDestination<*>
