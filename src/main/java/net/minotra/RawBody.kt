/*
 * Wraps an input stream that supplies the raw request body bytes.
 */
package net.minotra

import java.io.InputStream

class RawBody(val raw: InputStream) : BodyProvider()
