// Stand-in for OneSignal's threading helper: runs a suspend block, blocking the caller until it ends.
package com.onesignal.common.threading

import kotlinx.coroutines.runBlocking

fun suspendifyBlocking(block: suspend () -> Unit) = runBlocking { block() }
