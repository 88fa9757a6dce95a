package net.minotra

/**
 * One part of a multipart form.
 */
class FormPart(val name: String, val value: String)
