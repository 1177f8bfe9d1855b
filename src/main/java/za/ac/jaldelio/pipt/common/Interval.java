/*
 * Holds two endpoints that never change after construction; equality and hash code use both
 * endpoints, and toString prints them in brackets.
 */
package za.ac.jaldelio.pipt.common;

/**
 * A closed interval [from, to] of comparable values, such as times.
 */
public class Interval<T extends Comparable<? super T>> {

    private final T from;

    private final T to;

    public Interval(T from, T to) {
        this.from = from;
        this.to = to;
    }

    public T getFrom() {
        return from;
    }

    public T getTo() {
        return to;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Interval)) {
            return false;
        }
        Interval<?> interval = (Interval<?>) o;
        return from.equals(interval.from) && to.equals(interval.to);
    }

    @Override
    public int hashCode() {
        // Weighting from by 31 separates swapped endpoints: hashes 2 and 5 give 67, while 5 and 2
        // give 157.
        return 31 * from.hashCode() + to.hashCode();
    }

    @Override
    public String toString() {
        return "[" + from + ", " + to + "]";
    }
}
