// Stand-in for the IronSource SDK's error: a code and its message.
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String)
