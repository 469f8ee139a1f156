package com.renvalio.compare.utils

/**
 * Names the server uses for the module's settings.
 */
object Constants {
    object Home {
        /** The home screen sections, as GetBankSections names them, in the order it gives. */
        enum class SectionType(val sectionName: String) {
            ANNOUNCEMENT("ANNOUNCEMENT"),
            EASY_NAV("EASY_NAV"),
            CLO("CLO"),
            STORE("STORE"),
            CATEGORY("CATEGORY"),
            BANNER("BANNER"),
            DEALS("DEALS");
        }
    }

    /** Fragment-manager tags of the module's dialogs. */
    object DialogTag {
        const val VOUCHER_IN_APP_BROWSER_TAG = "voucher_in_app_browser"
    }
}
