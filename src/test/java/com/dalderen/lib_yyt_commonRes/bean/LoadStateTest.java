/*
 * Checks that LoadState variants compare by kind: two new Loading values are equal, as are two
 * Success values, while Loading differs from Success and Fail differs from Loading.
 */
package com.dalderen.lib_yyt_commonRes.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LoadStateTest {

    @Test
    public void statesOfOneKindAreEqualAndKindsDiffer() {
        assertEquals(new LoadState.Loading(), new LoadState.Loading());
        assertEquals(new LoadState.Success(), new LoadState.Success());
        assertNotEquals(new LoadState.Loading(), new LoadState.Success());
        assertNotEquals(new LoadState.Fail(), new LoadState.Loading());
    }
}
