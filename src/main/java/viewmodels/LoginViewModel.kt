package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.network.result.Resource
import com.elriren.realestate.auth.vo.OAuthCredential
import com.elriren.realestate.common.vo.LoginType
import listings.ListingsRepository

/** Signing in: the screens sign in by e-mail through repository (LoginResource). */
class LoginViewModel(val repository: ListingsRepository) : ViewModel() {

    /** Exchanges the token Google or Facebook gave for a session at the backend. */
    fun loginWithSocialNetwork(token: String, type: LoginType): LiveData<Resource<OAuthCredential>> =
        repository.loginWithSocialNetwork(token, type.name.lowercase())
}
