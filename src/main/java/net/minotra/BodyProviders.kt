/*
 * Chooses a BodyProvider for a call from the first non-null field of its body, invoking lazy
 * builders with the request data. It also defines form mappers and the placeholder substitution
 * they use.
 */
package net.minotra

/**
 * Mapper that returns the form unchanged and ignores the request data.
 */
val formIdentity = { form: Map<String, List<String>>, _: RequestData<*> -> form }
// Replaces the !1!, !2!, ... placeholders in form keys and values with the entries of the request data list
val formIndexed = { form: Map<String, List<String>>, reqData: RequestData<*> ->
  when {
    // An empty form returns at once, so the request data is never read.
    form.isEmpty() -> form
    else -> {
      // The request data is read as a list of strings, and numbering starts at one: ["a","b"]
      // gives {!1! → a, !2! → b}.
      val replacements = reqData.mustGet<List<String>>().mapIndexed { index, s -> "!${index + 1}!" to s }.toMap()
      // Keys are rewritten too, so if two keys become equal after substitution, toMap keeps the
      // later entry.
      form.map { replaceString(replacements, it.key) to it.value.map { replaceString(replacements, it) } }.toMap()
    }
  }
}

fun getBodyProvider(call: Call<*>, data: RequestData<*>): BodyProvider {
  // Checks run in this order, so when several body fields are set the earliest wins; jsonObject
  // beats formData, for example.
  return when {
    call.body == null -> EmptyBodyProvider
    call.body.jsonObject != null -> JsonBody(call.body.jsonObject)
    call.body.lazyJsonObject != null -> JsonBody(call.body.lazyJsonObject.invoke(data))
    call.body.formData != null -> FormBody(call.body.formData, data, call.body.formMapper!!)
    call.body.bodyValue != null -> BasicBodyProvider(call.body.bodyValue, data, call.body.bodyValueMapper!!)
    call.body.rawValue != null -> RawBody(call.body.rawValue.invoke(data))
    call.body.multipartForm != null -> MultipartForm(call.body.multipartForm)
    call.body.lazyMultipartForm != null -> MultipartForm(call.body.lazyMultipartForm.invoke(data))
    else -> EmptyBodyProvider
  }
}

/**
 * Every occurrence in s of each key becomes its value.
 */
fun replaceString(replacements: Map<String, String>, s: String): String {
  // Each replacement works on the previous result, so a value that contains a later key is
  // rewritten as well.
  return replacements.entries.fold(s) { acc, (key, value) -> acc.replace(key, value) }
}
