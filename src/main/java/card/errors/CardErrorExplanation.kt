package card.errors

/**
 * Why a card error happened: a short reason and the details gathered while finding it.
 */
class CardErrorExplanation(val shortReason: String, val allDetails: String)
