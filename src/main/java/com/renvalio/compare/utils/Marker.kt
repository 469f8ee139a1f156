package com.renvalio.compare.utils

/**
 * Implemented by the host activity that opens the module to take payment callbacks
 * (RenvalioApplication.chegPaymentCallBack). The module calls nothing on it.
 */
interface Marker
