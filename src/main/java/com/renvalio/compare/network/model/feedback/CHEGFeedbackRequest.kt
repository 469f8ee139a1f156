/*
 * Holds one nullable feedback text, the only field this request carries.
 */
package com.renvalio.compare.network.model.feedback

data class CHEGFeedbackRequest(
    val Feedback: String?
)
