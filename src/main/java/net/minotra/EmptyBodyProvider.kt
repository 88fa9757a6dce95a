/*
 * Shared marker for calls that send no body; it holds no data.
 */
package net.minotra

object EmptyBodyProvider : BodyProvider()
