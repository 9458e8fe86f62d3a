/*
 * Every get builds a new PaymentViewModel, which needs no dependencies.
 */
package viewmodels

import javax.inject.Provider

object PaymentViewModelProvider : Provider<PaymentViewModel> {
    override fun get() = PaymentViewModel()
}
