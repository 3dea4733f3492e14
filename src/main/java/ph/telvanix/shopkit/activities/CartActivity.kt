package ph.telvanix.shopkit.activities

/**
 * Key names shared by the cart screen for the discount code and special instructions.
 */
const val DISCOUNT_CODE = "discount_code"
const val SPECIAL_INSTRUCTIONS = "special_instructions"
