package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.result.Resource
import com.elriren.realestate.auth.vo.OAuthCredential
import com.elriren.realestate.common.vo.LoginType
import listings.ListingsRepository

/** Signing in: the screens sign in by e-mail through repository (LoginResource). */
class LoginViewModel(val repository: ListingsRepository) : ViewModel() {

    /** Google and Facebook sign-in are not part of this build: the answer is always a refusal. */
    fun loginWithSocialNetwork(token: String, type: LoginType): LiveData<Resource<OAuthCredential>> =
        MutableLiveData(Resource.Unauthorized(null, "${type.name} sign-in is not available"))
}
