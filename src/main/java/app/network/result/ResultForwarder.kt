/*
 * Observer that republishes each value from a repository source: kind 0 wraps it as Success, any
 * other kind as Loading, both through setValue.
 */
package app.network.result

import androidx.lifecycle.Observer

class ResultForwarder : Observer<Any?> {

    private val kind: Int
    private val owner: NetworkBoundResource<Any?, Any?>

    constructor(repository: NetworkBoundResource<Any?, Any?>, kind: Int) {
        this.kind = kind
        this.owner = repository
    }

    override fun onChanged(status: Any?) {
        when (kind) {
            0 -> owner.setValue(Resource.Success(status, null))
            else -> owner.setValue(Resource.Loading(status))
        }
    }
}
