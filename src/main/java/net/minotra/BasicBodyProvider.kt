/*
 * Wraps a string body whose final text the mapper computes from the request data on every get
 * call.
 */
package net.minotra

class BasicBodyProvider(private val body: String, private val data: RequestData<*>, private val mapper: (String, RequestData<*>) -> String) : BodyProvider() {
  fun get(): String {
    return mapper.invoke(body, data)
  }
}
