package app.model

import com.elriren.realestate.db.Currency

/** The price steps the price selector offers, in one currency. */
data class AuctionResults(
    val prices: List<Int>,
    val currency: Currency
)
