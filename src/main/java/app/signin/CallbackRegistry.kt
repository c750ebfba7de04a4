package app.signin

import androidx.fragment.app.I_2
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.i

/**
 * With one argument enabled is set as given; the activity constructor leaves it false with kind 1;
 * the two-argument one sets it true with the given kind.
 */
class CallbackRegistry {

    var enabled = false
    var callback: i? = null
    var target: Any? = null
    val listeners = CopyOnWriteArrayList<Any>()
    var kind = 0

    constructor(enabled: Boolean) {
        this.enabled = enabled
    }

    constructor(activity: I_2) : this(false) {
        kind = 1
        target = activity
    }

    constructor(target: Any?, kind: Int) : this(true) {
        this.kind = kind
        this.target = target
    }
}
