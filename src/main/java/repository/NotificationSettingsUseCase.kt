/*
 * Sends one switch to the subscriptions endpoint and gives back the Profile the server returns.
 */
package repository

import app.network.result.AppExecutors
import app.network.result.NetworkBoundResource
import com.elriren.realestate.profile.vo.Profile
import posting.PostingRepository

/** Turns the recommendations by email on or off. */
class NotificationSettingsUseCase(
    private val repository: PostingRepository,
    private val enabled: Boolean,
    executors: AppExecutors
) : NetworkBoundResource<Profile, Profile>(executors) {
    /**
     * The body is {"enabled": true} or {"enabled": false}, sent with PUT users/me/subscriptions.
     */
    override fun createCall() = repository.remote.api.updateNotificationSettings(mapOf("enabled" to enabled))
}
