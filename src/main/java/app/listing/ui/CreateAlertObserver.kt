/*
 * Routes several create-alert data streams through one Observer whose constructor id selects the
 * branch in onChanged. Id 0 writes a greeting from the user result. Id 1 submits favourites to the
 * fragment's adapter. Id 2, or any other id, passes a save result to handleResource and, on
 * success, calls createAlert("1") then onAlertCreated; only the catch-all branch also sets
 * AppState.alertCreated.
 */
package app.listing.ui

import androidx.lifecycle.Observer
import listing.AppState
import app.nav.FragmentUtils
import app.network.result.Resource
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.User
import com.elriren.realestate.listing.ui.CreateAlertFragment
import com.elriren.realestate.common.vo.AlertFrequencies as PostingForFavorite

class CreateAlertObserver(private val fragment: CreateAlertFragment, val id: Int) : Observer<Any> {
    override fun onChanged(data: Any?) {
        when(id){
            ID_USER_RESULT ->{
                // A null value makes this non-null cast throw.
                data as Resource<User>
                if (data is Resource.Success<*>){
                    val login = fragment.sharedPreferences.getString("socialLogin", "")
                    if (login == "facebook" || login == "google") {
                        val mail = fragment.sharedPreferences.getString("socialMail", "")!!
                    }
                }
                // This is read for every resource state, so a result that carries no user also
                // gets the default greeting.
                val user = data.data
                // Example: firstname "Ana" gives create_alert_description formatted with "Ana"; a
                // null user, or a null, empty or blank name, gives home_welcome.
                val userInfo = user?.run {
                    firstname?.let { firstname ->
                        if (firstname.isNullOrBlank()) fragment.getString(R.string.home_welcome)
                        else fragment.getString(R.string.create_alert_description, firstname)
                    } ?: fragment.getString(R.string.home_welcome)
                } ?: fragment.getString(R.string.home_welcome)
                fragment.binding.welcomeText.text = userInfo
            }
            ID_FAVORITES_RESULT -> {
                data as List<PostingForFavorite>
                fragment.adapter.submitList(data)

            }
            ID_RESULT_REGISTER -> {
                data as Resource<*>
                FragmentUtils.handleResource(fragment, data)
                if (data is Resource.Success<*>){
                    fragment.createAlert("1")
                    fragment.onAlertCreated()
                }
            }
            else -> {
                data as Resource<Any>
                FragmentUtils.handleResource(fragment, data)
                if (data is Resource.Success<*>){
                    fragment.createAlert("1")
                    AppState.alertCreated = true
                    fragment.onAlertCreated()
                }
            }
        }

    }
    companion object{
        private val ID_USER_RESULT = 0
        private val ID_FAVORITES_RESULT = 1
        private val ID_RESULT_REGISTER = 2
    }
}
