package com.renvalio.compare

/**
 * Kind of an analytics event (CHEGEvents.type).
 */
enum class EventName(val type: String) {
    EVENT_NAME_CLICK("click"),
    EVENT_NAME_IMP("imp"),
    EVENT_NAME_PAGE("page");
}
