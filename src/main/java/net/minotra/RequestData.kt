package net.minotra

/**
 * The data a call is made with, handed to every mapper and lazy field.
 */
class RequestData<T>(val data: T?) {
  inline fun <reified R> mustGet(): R {
    return data as? R ?: throw IllegalStateException("request data is missing or not a ${R::class.simpleName}")
  }
}
