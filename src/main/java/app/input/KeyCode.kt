/*
 * Wraps a raw native key code in a value type and gathers key-code lookups in its companion
 * object. When the companion is first initialized, Kotlin runs its property initializers and init
 * blocks once, top to bottom, so every NativeKeys.keyCode and KeyCodeGroups.resolve call happens
 * in the written sequence. The named constants are captured between the lookups that have no name,
 * and their returned values are dropped. Callers read the named Long constants directly and
 * compare them with isSameKey, while the wrapper only carries a value and formats it.
 */
package app.input

import keygroups.KeyCodeGroups
import keys.NativeKeys

/**
 * The single Long property is the whole state, so where the compiler can, an instance is passed as
 * a bare long rather than a boxed object.
 */
@Suppress("unused")
@JvmInline
value class KeyCode(val nativeKeyCode: Long) {
    companion object {
        /**
         * An Int, unlike the Long constants below, so comparing it with nativeKeyCode or a named
         * key needs an explicit conversion. As a const it is inlined at compile time and does not
         * trigger companion initialization.
         */
        const val unknownKey = 0

        // Key codes without a named constant are still resolved, in table order.
        init {
            NativeKeys.keyCode(0)
            NativeKeys.keyCode(1)
            NativeKeys.keyCode(2)
            NativeKeys.keyCode(3)
        }

        /**
         * Runs after the first init block, so the lookups for 0 to 3 always come before this one.
         * Moving a named val or an init block changes the sequence of calls.
         */
        val backKey: Long = NativeKeys.keyCode(4)

        init {
            KeyCodeGroups.resolve(259, 260, 261, 262, 263)
            KeyCodeGroups.resolve(280, 281, 282, 283, 5)
            NativeKeys.keyCode(6)
        }

        val dpadUpKey: Long = NativeKeys.keyCode(19)
        val dpadDownKey: Long = NativeKeys.keyCode(20)
        val dpadLeftKey: Long = NativeKeys.keyCode(21)
        val dpadRightKey: Long = NativeKeys.keyCode(22)
        val dpadCenterKey: Long = NativeKeys.keyCode(23)

        init {
            KeyCodeGroups.resolve(268, 269, 270, 271, 24)
            KeyCodeGroups.resolve(25, 26, 27, 28, 7)
            KeyCodeGroups.resolve(8, 9, 10, 11, 12)
            KeyCodeGroups.resolve(13, 14, 15, 16, 81)
            KeyCodeGroups.resolve(69, 17, 70, 18, 29)
            KeyCodeGroups.resolve(30, 31, 32, 33, 34)
            KeyCodeGroups.resolve(35, 36, 37, 38, 39)
            KeyCodeGroups.resolve(40, 41, 42, 43, 44)
            KeyCodeGroups.resolve(45, 46, 47, 48, 49)
            KeyCodeGroups.resolve(50, 51, 52, 53, 54)
            KeyCodeGroups.resolve(55, 56, 57, 58, 59)
            NativeKeys.keyCode(60)
        }

        val tabKey: Long = NativeKeys.keyCode(61)

        init {
            NativeKeys.keyCode(62)
            NativeKeys.keyCode(63)
            NativeKeys.keyCode(64)
            NativeKeys.keyCode(65)
        }

        val enterKey: Long = NativeKeys.keyCode(66)

        init {
            NativeKeys.keyCode(67)
            // 112 is requested here, before escapeKey asks for 111, so the call sequence is not
            // numeric order.
            NativeKeys.keyCode(112)
        }

        val escapeKey: Long = NativeKeys.keyCode(111)

        init {
            KeyCodeGroups.resolve(113, 114, 115, 116, 117)
            KeyCodeGroups.resolve(118, 119, 120, 121, 122)
            KeyCodeGroups.resolve(123, 124, 277, 278, 279)
            KeyCodeGroups.resolve(68, 71, 72, 76, 73)
            KeyCodeGroups.resolve(74, 75, 77, 78, 79)
            KeyCodeGroups.resolve(80, 82, 83, 84, 92)
            KeyCodeGroups.resolve(93, 94, 95, 96, 97)
            KeyCodeGroups.resolve(98, 99, 100, 101, 102)
            KeyCodeGroups.resolve(103, 104, 105, 106, 107)
            KeyCodeGroups.resolve(108, 109, 110, 188, 189)
            KeyCodeGroups.resolve(190, 191, 192, 193, 194)
            KeyCodeGroups.resolve(195, 196, 197, 198, 199)
            KeyCodeGroups.resolve(200, 201, 202, 203, 125)
            KeyCodeGroups.resolve(131, 132, 133, 134, 135)
            KeyCodeGroups.resolve(136, 137, 138, 139, 140)
            KeyCodeGroups.resolve(141, 142, 143, 144, 145)
            KeyCodeGroups.resolve(146, 147, 148, 149, 150)
            KeyCodeGroups.resolve(151, 152, 153, 154, 155)
            NativeKeys.keyCode(156)
            NativeKeys.keyCode(157)
            NativeKeys.keyCode(158)
            NativeKeys.keyCode(159)
        }

        val numPadEnterKey: Long = NativeKeys.keyCode(160)

        init {
            KeyCodeGroups.resolve(161, 162, 163, 126, 127)
            KeyCodeGroups.resolve(85, 86, 130, 87, 88)
            KeyCodeGroups.resolve(89, 90, 128, 222, 129)
            KeyCodeGroups.resolve(226, 272, 273, 274, 275)
            KeyCodeGroups.resolve(91, 164, 165, 166, 167)
            KeyCodeGroups.resolve(168, 169, 170, 171, 172)
            KeyCodeGroups.resolve(173, 174, 175, 176, 177)
            KeyCodeGroups.resolve(178, 179, 180, 181, 182)
            KeyCodeGroups.resolve(183, 184, 185, 186, 187)
            KeyCodeGroups.resolve(204, 205, 206, 207, 208)
            KeyCodeGroups.resolve(209, 210, 211, 212, 213)
            KeyCodeGroups.resolve(214, 215, 216, 217, 218)
            KeyCodeGroups.resolve(219, 220, 221, 223, 224)
            KeyCodeGroups.resolve(276, 225, 229, 230, 231)
            KeyCodeGroups.resolve(232, 233, 234, 235, 236)
            KeyCodeGroups.resolve(237, 238, 239, 240, 241)
            KeyCodeGroups.resolve(242, 243, 244, 245, 246)
            KeyCodeGroups.resolve(247, 248, 249, 250, 251)
            KeyCodeGroups.resolve(252, 253, 254, 255, 256)
            KeyCodeGroups.resolve(257, 258, 264, 265, 266)
            KeyCodeGroups.resolve(267, 284, 285, 286, 287)
            // The last call, so by the time any named Long constant has been read, every call
            // above has already run.
            NativeKeys.keyCode(288)
        }

        /**
         * Compares the raw Long codes with ==, so it takes values such as backKey directly rather
         * than KeyCode wrappers. For example, isSameKey(enterKey, enterKey) is true.
         */
        fun isSameKey(key1: Long, key2: Long): Boolean {
            return key1 == key2
        }
    }

    /**
     * Puts the raw number after a fixed label, so KeyCode(66) prints "Key code: 66".
     */
    override fun toString(): String {
        return "Key code: $nativeKeyCode"
    }
}
