package unnamed

/** The hidden string table under its other name: hands on to [StringDecoder]. */
object cq1 {
    @JvmStatic
    fun a(id: Long): String = StringDecoder.decode(id)
}
