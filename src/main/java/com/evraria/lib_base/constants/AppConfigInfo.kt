package com.evraria.lib_base.constants

import com.evraria.lib_base.R

/**
 * APP_BANNER is a drawable resource id, an Int, not a loaded image.
 */
object AppConfigInfo {
    /**
     * The banner image that ships with the app.
     */
    val APP_BANNER = R.drawable.ic_lib_base_app_banner
}
