package analytics.events

import android.os.Bundle

/** An event that names itself through eventNameKey and builds its own bundle. */
interface BundleBased {
    val eventNameKey: String

    fun toBundle(): Bundle
}
