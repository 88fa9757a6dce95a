/*
 * Checks getBodyProvider by wrapping each kind of Body in a Call and casting the returned provider
 * to the type expected for that field. The provider helper passes the list "a", "b" as request
 * data by default, and lazy fields and mappers read it through mustGet.
 */
package net.minotra

import java.io.ByteArrayInputStream
import kotlin.test.*

/**
 * Each job of getBodyProvider, called as a user does.
 */
class BodyProvidersTest {
  private fun provider(body: Call.Body?, data: RequestData<*> = RequestData(listOf("a", "b"))): BodyProvider {
    return getBodyProvider(Call<Unit>(body), data)
  }

  @Test
  fun emptyWithoutBodyOrField() {
    assertSame(EmptyBodyProvider, provider(null))
    assertSame(EmptyBodyProvider, provider(Call.Body()))
  }

  @Test
  fun json() {
    val obj = Any()
    assertSame(obj, (provider(Call.Body(jsonObject = obj)) as JsonBody).get())
    assertEquals(listOf("a", "b"), (provider(Call.Body(lazyJsonObject = { it.mustGet<List<String>>() })) as JsonBody).get())
  }

  @Test
  fun formIdentityKeepsForm() {
    val form = mapOf("k" to listOf("v"))
    assertEquals(form, (provider(Call.Body(formData = form, formMapper = formIdentity)) as FormBody).get())
  }

  @Test
  fun formIndexedFillsPlaceholders() {
    // Placeholders count from one: "!1!" becomes "a" and "!2!" becomes "b", in keys and values
    // alike, so "!1!x!1!" gives "axa".
    val body = provider(Call.Body(formData = mapOf("!1!k" to listOf("!2!", "!1!x!1!")), formMapper = formIndexed)) as FormBody
    assertEquals(mapOf("ak" to listOf("b", "axa")), body.get())
    // An empty form with null data must still map to an empty result.
    val empty = provider(Call.Body(formData = mapOf(), formMapper = formIndexed), RequestData(null)) as FormBody
    assertEquals(mapOf(), empty.get())
  }

  @Test
  fun stringBodyMappedOnEachGet() {
    var runs = 0
    // Counting runs shows the mapper is called again on each get rather than once.
    val body = provider(Call.Body(bodyValue = "x", bodyValueMapper = { s, d -> runs++; s + d.mustGet<List<String>>()[1] })) as BasicBodyProvider
    assertEquals("xb", body.get())
    body.get()
    assertEquals(2, runs)
  }

  @Test
  fun rawStreamMadeFromData() {
    val body = provider(Call.Body(rawValue = { ByteArrayInputStream(it.mustGet<List<String>>()[0].toByteArray()) })) as RawBody
    assertEquals("a", body.raw.readBytes().decodeToString())
  }

  @Test
  fun multipartEagerAndLazy() {
    val parts = listOf(FormPart("n", "v"))
    assertSame(parts, (provider(Call.Body(multipartForm = parts)) as MultipartForm).parts)
    assertSame(parts, (provider(Call.Body(lazyMultipartForm = { parts })) as MultipartForm).parts)
  }

  @Test
  fun firstFieldWins() {
    // When JSON and form fields are both set, the JSON body is chosen.
    assertIs<JsonBody>(provider(Call.Body(jsonObject = 1, formData = mapOf(), formMapper = formIdentity)))
  }
}
