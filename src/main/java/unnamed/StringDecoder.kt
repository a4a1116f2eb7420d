package unnamed

/**
 * Stand-in for the app's hidden string table: it decodes nothing. Each id gives an opaque token,
 * "#" and the eight hex digits of the id's upper 32 bits, stable and distinct per id, and a
 * well-formed colour string.
 */
object StringDecoder {
    @JvmStatic
    fun decode(id: Long): String = String.format("#%08x", (id ushr 32).toInt())
}
