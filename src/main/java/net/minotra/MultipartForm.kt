/*
 * Carries the list of form parts that make up a multipart request body.
 */
package net.minotra

class MultipartForm(val parts: List<FormPart>) : BodyProvider()
