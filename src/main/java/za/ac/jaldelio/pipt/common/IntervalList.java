package za.ac.jaldelio.pipt.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A set of values given as a list of intervals. The intervals are kept sorted by their start, and
 * overlapping or touching intervals are merged, so that the list holds disjoint intervals only.
 */
public class IntervalList<T extends Comparable<? super T>> {

    private final List<Interval<T>> intervals;

    public IntervalList(List<Interval<T>> intervals) {
        this.intervals = normalized(intervals);
    }

    private static <T extends Comparable<? super T>> List<Interval<T>> normalized(List<Interval<T>> intervals) {
        List<Interval<T>> sorted = new ArrayList<Interval<T>>(intervals);
        Collections.sort(sorted, new Comparator<Interval<T>>() {
            @Override
            public int compare(Interval<T> i1, Interval<T> i2) {
                return i1.getFrom().compareTo(i2.getFrom());
            }
        });
        List<Interval<T>> merged = new ArrayList<Interval<T>>();
        for (Interval<T> interval : sorted) {
            if (!merged.isEmpty()) {
                Interval<T> last = merged.get(merged.size() - 1);
                if (interval.getFrom().compareTo(last.getTo()) <= 0) {
                    if (interval.getTo().compareTo(last.getTo()) > 0) {
                        merged.set(merged.size() - 1, new Interval<T>(last.getFrom(), interval.getTo()));
                    }
                    continue;
                }
            }
            merged.add(interval);
        }
        return merged;
    }

    /** Returns the disjoint intervals of this list, sorted by their start. */
    public List<Interval<T>> getIntervals() {
        return Collections.unmodifiableList(intervals);
    }

    /** Returns the number of disjoint intervals of this list. */
    public int size() {
        return intervals.size();
    }

    /** Returns the parts of this list's intervals that lie within the given interval. */
    public IntervalList<T> intersection(Interval<T> interval) {
        return intersection(new IntervalList<T>(Collections.singletonList(interval)));
    }

    /** Returns the values lying both in this list and in the given one. */
    public IntervalList<T> intersection(IntervalList<T> other) {
        List<Interval<T>> result = new ArrayList<Interval<T>>();
        int i = 0;
        int j = 0;
        while (i < intervals.size() && j < other.intervals.size()) {
            Interval<T> a = intervals.get(i);
            Interval<T> b = other.intervals.get(j);
            T from = a.getFrom().compareTo(b.getFrom()) >= 0 ? a.getFrom() : b.getFrom();
            T to = a.getTo().compareTo(b.getTo()) <= 0 ? a.getTo() : b.getTo();
            if (from.compareTo(to) < 0) {
                result.add(new Interval<T>(from, to));
            }
            if (a.getTo().compareTo(b.getTo()) < 0) {
                i++;
            } else {
                j++;
            }
        }
        return new IntervalList<T>(result);
    }

    /** Returns the values lying in this list or in the given one. */
    public IntervalList<T> union(IntervalList<T> other) {
        List<Interval<T>> all = new ArrayList<Interval<T>>(intervals);
        all.addAll(other.intervals);
        return new IntervalList<T>(all);
    }

    /** Returns this list in its simplest form; its intervals are always kept disjoint and merged. */
    public IntervalList<T> simplify() {
        return this;
    }

    @Override
    public String toString() {
        return intervals.toString();
    }
}
