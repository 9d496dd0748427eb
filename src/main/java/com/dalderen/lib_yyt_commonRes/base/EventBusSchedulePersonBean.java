/*
 * Carries two parallel lists, names and user ids, fixed at construction; both getters return a new
 * empty list instead of null, and nothing checks that the two lengths match.
 */
package com.dalderen.lib_yyt_commonRes.base;

import java.util.ArrayList;
import java.util.List;

public class EventBusSchedulePersonBean {
    private List<String> names;
    private List<Integer> userIds;

    public EventBusSchedulePersonBean(List<String> names, List<Integer> userIds) {
        this.names = names;
        this.userIds = userIds;
    }

    public List<String> getNames() {
        return names == null ? new ArrayList<>() : names;
    }

    public List<Integer> getUserIds() {
        return userIds == null ? new ArrayList<>() : userIds;
    }
}
