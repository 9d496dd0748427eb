/*
 * Checks the tree links of Dept: parent(x) holds when x's parent id equals this id and child(x)
 * the reverse, so with ids 1, 5 and 9 and parent ids 0, 1 and 5 the school is parent of the office
 * but not of the teacher. The trailing boolean sets the initial state, true giving CHECKED and
 * false UNCHECKED.
 */
package com.dalderen.lib_yyt_commonRes.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DeptTest {

    @Test
    public void treeLinksFollowTheParentIds() {
        Dept school = new Dept("School", 1, 0, false);
        Dept office = new Dept("Office", 5, 1, true);
        Dept teacher = new Dept("Ann", 9, 5, 1, "Teacher", "13800000000", 3, "", 0, false);

        assertTrue(school.parent(office));
        assertTrue(office.child(school));
        assertTrue(office.parent(teacher));
        assertFalse(school.parent(teacher));
        assertFalse(teacher.child(school));
        assertEquals(SelectionState.CHECKED, office.getState());
        assertEquals(SelectionState.UNCHECKED, teacher.getState());
    }
}
