/*
 * A NetworkBoundResource whose answer, the updated User, is also the type it stores.
 */
package repository

import app.network.result.AppExecutors
import app.network.result.NetworkBoundResource
import com.elriren.realestate.db.User
import posting.PostingRepository

/** Changes the signed-in user's password. */
class EditPasswordUseCase(
    private val repository: PostingRepository,
    private val request: EditPasswordUserRequest,
    executors: AppExecutors
) : NetworkBoundResource<User, User>(executors) {
    /**
     * PUT users/me/password; remote's ApiService adds the session's token.
     */
    override fun createCall() = repository.remote.api.changePassword(request)
}
