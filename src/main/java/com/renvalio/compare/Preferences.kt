package com.renvalio.compare

import android.content.Context
import android.content.SharedPreferences

/** The module's default SharedPreferences (flags such as isLoggedIn and isFromHealth). */
fun getPreferences(context: Context): SharedPreferences = androidx.core.app.HomeRepository.getDefaultPreferences(context)
