package ph.telvanix.shopkit.activities

/**
 * Codes are kept distinct so each result or menu action can be told apart.
 */
private const val VIRTUAL_TOUR = 101

private const val BLOG_MENU = 100

private const val EXIT_APP = 102

private const val HOME_MENU = 103

private const val REQ_AUTH = 104

private const val PAGES_MENU = 105
