/*
 * Checks IntervalList's merging, intersection and union on integer intervals. The helper list()
 * turns a flat run of bounds into intervals, and the results are compared as ordered lists of
 * intervals.
 */
package test.za.ac.salt.pipt.common;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;

public class IntervalListTest {

    @Test
    public void testMergingOfOverlappingIntervals() {
        // Worked: the intervals are sorted by start; [1,5] overlaps [4,8] to give [1,8], and
        // [10,20] touches [20,25] to give [10,25], so touching intervals merge.
        IntervalList<Integer> list = list(10, 20, 1, 5, 4, 8, 20, 25);
        Assert.assertEquals(Arrays.asList(interval(1, 8), interval(10, 25)), list.getIntervals());
    }

    @Test
    public void testIntersection() {
        IntervalList<Integer> list = list(1, 5, 10, 20, 30, 40);
        // Worked: [3,12] cuts [1,5] to [3,5] and [10,20] to [10,12], and misses [30,40].
        Assert.assertEquals(Arrays.asList(interval(3, 5), interval(10, 12)),
                list.intersection(interval(3, 12)).getIntervals());
        // Worked: [4,7] ∩ [1,5] = [4,5] and [15,31] ∩ [10,20] = [15,20], while [15,31] ∩ [30,40] =
        // [30,31].
        Assert.assertEquals(Arrays.asList(interval(4, 5), interval(15, 20), interval(30, 31)),
                list.intersection(list(4, 7, 15, 31)).getIntervals());
        // intervals which only touch have no common part
        Assert.assertTrue(list.intersection(interval(5, 10)).getIntervals().isEmpty());
    }

    @Test
    public void testUnion() {
        IntervalList<Integer> list = list(1, 5, 10, 20);
        // Worked: [1,5] ∪ [4,7] = [1,7], [9,11] ∪ [10,20] = [9,20], and [22,23] is added
        // unchanged.
        Assert.assertEquals(Arrays.asList(interval(1, 7), interval(9, 20), interval(22, 23)),
                list.union(list(4, 7, 9, 11, 22, 23)).getIntervals());
    }

    private static Interval<Integer> interval(int from, int to) {
        return new Interval<Integer>(from, to);
    }

    /**
     * Reads the bounds as from/to pairs, so an odd count throws an ArrayIndexOutOfBoundsException
     * at the last bounds[i + 1].
     */
    private static IntervalList<Integer> list(int... bounds) {
        List<Interval<Integer>> intervals = new java.util.ArrayList<Interval<Integer>>();
        for (int i = 0; i < bounds.length; i += 2) {
            intervals.add(interval(bounds[i], bounds[i + 1]));
        }
        return new IntervalList<Integer>(intervals);
    }
}
