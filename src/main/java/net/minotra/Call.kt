package net.minotra

import java.io.InputStream

/**
 * A call to make. getBodyProvider reads only its body.
 */
class Call<T>(val body: Body? = null) {
  /**
   * Each field defaults to null, so a caller names only the one it sets.
   */
  class Body(
    val jsonObject: Any? = null,
    val lazyJsonObject: ((RequestData<*>) -> Any)? = null,
    val formData: Map<String, List<String>>? = null,
    val formMapper: ((Map<String, List<String>>, RequestData<*>) -> Map<String, List<String>>)? = null,
    val bodyValue: String? = null,
    val bodyValueMapper: ((String, RequestData<*>) -> String)? = null,
    val rawValue: ((RequestData<*>) -> InputStream)? = null,
    val multipartForm: List<FormPart>? = null,
    val lazyMultipartForm: ((RequestData<*>) -> List<FormPart>)? = null
  )
}
