package coindetail

/** Request to load the numista coin with this id. */
class CoinIdEvent(val id: String)
