/*
 * Declares an empty ViewModel subclass with no state or behaviour.
 */
package com.selderia.mobile.presentation.viewmodels.utilities

import androidx.lifecycle.ViewModel

class ShareTextViewModel : ViewModel() {

}
