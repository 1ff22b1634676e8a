// Stand-in for Firebase Analytics (not served by any registry here): each event and its parameters
// are written to Logcat under the tag "FirebaseAnalytics".
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, parameters: Bundle?) {
        Log.i("FirebaseAnalytics", if (parameters == null) name else "$name $parameters")
    }
}
