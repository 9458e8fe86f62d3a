package login

import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.onboarding.ui.RegisterFragment

/** The button of the "already registered" panel: back to the login screen the register came from. */
class RegisterErrorAction(private val fragment: RegisterFragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
