package com.evsalia.secretchat.bean.rxbus;

import com.evsalia.secretchat.bean.request.FindRequest;

/**
 * Posted by the filter screen with the request the find list makes from then on.
 */
public class FindMeetFilterEvent {
    private FindRequest request;

    public FindMeetFilterEvent(FindRequest request) {
        this.request = request;
    }

    public FindRequest getRequest() {
        return request;
    }
}
