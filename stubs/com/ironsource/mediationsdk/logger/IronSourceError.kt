// Stand-in for the ironSource SDK's error (not served here).
package com.ironsource.mediationsdk.logger

class IronSourceError
