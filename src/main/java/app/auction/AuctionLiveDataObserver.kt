/*
 * Feeds the price range and currency symbol from each page result that carries data into
 * AuctionFragment's price selector; results without data are ignored.
 */
package app.auction

import androidx.lifecycle.Observer
import app.model.AuctionResults
import app.network.result.Resource

class AuctionLiveDataObserver(private val fragment: AuctionFragment) : Observer<Resource<AuctionResults?>> {

    override fun onChanged(resource: Resource<AuctionResults?>) {

        resource.dataOrNull()?.let { auctionResults ->
            fragment.binding.priceSelector.setup(auctionResults.prices, auctionResults.currency.symbol)
        }
    }
}
