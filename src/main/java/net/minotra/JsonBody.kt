/*
 * Holds an already built JSON object of any type, which get returns unchanged.
 */
package net.minotra

class JsonBody(private val jsonObject: Any) : BodyProvider() {
  fun get(): Any {
    return jsonObject
  }
}
