/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.selderia.mobile.data.repositories

class SendBulkMessageContinuation
