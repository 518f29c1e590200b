package listeners

import app.onboarding.ConnectFlashPage

/**
 * The name ActionHandler's group-row branch uses for [ConnectFlashPage.INSTANCE], the onboarding
 * page that tags the connect-device row shown while there are no groups.
 */
val EmptyGroupsMessage: ConnectFlashPage
    get() = ConnectFlashPage.INSTANCE
