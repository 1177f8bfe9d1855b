package za.ac.jaldelio.pipt.common;

/**
 * A closed interval [from, to] of comparable values, such as times.
 */
public class Interval<T extends Comparable<? super T>> {

    private final T from;

    private final T to;

    /**
     * @throws IllegalArgumentException if from is later than to
     */
    public Interval(T from, T to) {
        if (from.compareTo(to) > 0) {
            throw new IllegalArgumentException("Interval start " + from + " is after its end " + to);
        }
        this.from = from;
        this.to = to;
    }

    public T getFrom() {
        return from;
    }

    public T getTo() {
        return to;
    }

    /** Tells whether the given value lies in this interval (boundaries included). */
    public boolean contains(T value) {
        return from.compareTo(value) <= 0 && value.compareTo(to) <= 0;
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
        return 31 * from.hashCode() + to.hashCode();
    }

    @Override
    public String toString() {
        return "[" + from + ", " + to + "]";
    }
}
