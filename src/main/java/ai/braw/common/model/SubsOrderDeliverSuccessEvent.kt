package ai.braw.common.model

//订阅订单交付成功
class SubsOrderDeliverSuccessEvent
