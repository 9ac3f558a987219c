/*
 * Value that pairs a stored event's database id with its decoded payload, forming one item of a
 * send batch.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

public final class RequestEvent {
    public final long eventId;
    public final EventPayload payload;

    public RequestEvent(long eventId, EventPayload eventPayload) {
        this.eventId = eventId;
        this.payload = eventPayload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestEvent)) {
            return false;
        }
        RequestEvent requestEvent = (RequestEvent) obj;
        if (this.eventId != requestEvent.eventId) {
            return false;
        }
        // Payloads are compared through oc.a_2.d, so two events are equal only when both the id
        // and the payload match.
        if (!oc.a_2.d(this.payload, requestEvent.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.eventId;
        // The long id is folded to an int by XOR of its high and low halves and multiplied by 31.
        // For example, id 1 folds to 1, which gives 31, and the payload hash is then added.
        return this.payload.hashCode() + (((int) (id ^ (id >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        return "RequestEvent(eventId=" + this.eventId + ", payload=" + this.payload + ')';
    }
}
