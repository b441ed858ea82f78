/*
 * Function-reference object taking one String. Its invoke passes the string to
 * setSnippetTemplateText on the bound receiver.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import kotlin.jvm.internal.FunctionReference

class SnippetsViewModelFunctionRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :

    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {
    override fun invoke(input: String) {
        // The receiver must be a SnippetsViewModel. Any other value, null included, makes the cast
        // throw.
        return this.receiver.let { it as SnippetsViewModel }.setSnippetTemplateText(input)
    }
}
