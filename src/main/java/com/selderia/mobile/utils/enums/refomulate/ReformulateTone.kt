package com.selderia.mobile.utils.enums.refomulate

/** The tone a message is reformulated in. */
typealias ReformulateTone = app.persona.MessageTone

/** The character a message is reformulated with. */
typealias ReformulateCharacters = app.persona.MessageCharacter
