package pelnefen

object ThreadLocalSlots {

    @JvmField
    val initialValue: Int

    /**
     * initialValue is always 0; the slots are created only once, when the object first loads.
     */
    init {
        initialValue = 0
        // Creates four thread-local slots; the array is not kept.
        val locals = arrayOfNulls<ThreadLocal<Any?>>(4)
        for (i in 0 until 4) {
            locals[i] = ThreadLocal()
        }
    }
}
