/*
 * Holds a mutable location record whose id and name both default to null.
 */
package com.renvalio.compare.network.model.clo

data class CHEGLocation(var id: Int? = null,
                        var locationName: String? =null,) {

}
