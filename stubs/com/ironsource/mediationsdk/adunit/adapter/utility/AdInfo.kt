// Stand-in for the IronSource SDK's ad metadata, which the app never reads.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
