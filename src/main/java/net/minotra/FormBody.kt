/*
 * Holds form fields with request data; each get call runs the mapper again over the stored form.
 */
package net.minotra

class FormBody(private val body: Map<String, List<String>>, private val data: RequestData<*>, private val mapper: (Map<String, List<String>>, RequestData<*>) -> Map<String, List<String>>) : BodyProvider() {
  fun get(): Map<String, List<String>> {
    return mapper.invoke(body, data)
  }
}
