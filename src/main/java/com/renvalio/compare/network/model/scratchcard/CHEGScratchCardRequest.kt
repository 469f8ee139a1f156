package com.renvalio.compare.network.model.scratchcard

/**
 * Represents a request for a scratch card.
 *
 * @property triggerEventType The type of trigger event that initiated the request.
 * @property amount The amount associated with the request.
 * @property extTransactionId The external transaction ID associated with the request.
 * @property dateandtime The date and time of the request.
 * @property virtualId The virtual ID associated with the request.
 * @property sessionId The session ID associated with the request.
 * @property subTriggerEventType The sub-type of trigger event that initiated the request.
 * @property merchantVPA The merchant VPA (Virtual Payment Address) associated with the request.
 * @property deviceType The type of device used to make the request.
 * @property bankName The name of the bank associated with the request.
 */
data class CHEGScratchCardRequest(
    var triggerEventType: String? = "",
    var amount: Double? = 0.0 ,
    var extTransactionId: String? = "",
    var dateandtime: String? = "",
    var virtualId: String? = "",
    var sessionId: String? = "",
    var subTriggerEventType: String? = "",
    var merchantVPA: String? = "",
    var deviceType: String? = "Android",
    var bankName: String? = "EXAMPLEBANK"
)
