package reformulation

/** A reformulated message: its text and the tone it was written in. */
typealias ReformulateMessage = api.ReformulatedMessage
