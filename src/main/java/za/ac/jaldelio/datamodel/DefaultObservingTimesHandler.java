package za.ac.jaldelio.datamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Calculates the exposure, overhead and transition times of lists of {@link WithObsTime} elements.
 */
public class DefaultObservingTimesHandler {

    /**
     * Returns the exposure time of the given <code>children</code>: this method calculates the sum of the differences
     * between total time and overhead time of all {@link WithObsTime} elements in <code>children</code>, multiplied
     * by the number of iterations. <code>null</code> children are ignored.
     * 
     * @param children
     *        the {@link WithObsTime} elements
     * @param iterations
     *        an <code>Iterations</code> value; <code>null</code> has the same effect as 1
     * @return the exposure time of the given <code>children</code>
     * @throws UnsupportedOperationException
     *         if a child is neither <code>null</code> nor a {@link WithObsTime}
     */
    public static double exposureTime(final List<?> children, final Long iterations) {
        // A null iteration count counts as one pass, and a count of 0 makes the result 0.
        Long iterationsCorrected = iterations;
        if (null == iterationsCorrected) {
            iterationsCorrected = 1L;
        }

        double exposureTime = 0.0;
        // children must not be null, or the loop throws a NullPointerException; null entries
        // inside it are skipped.
        for (final Object child : children) {
            final WithObsTime c = toWithObsTime(child);
            if (null != c) {
                final ObservingTime observingTime = c.getObsTime();
                // Each child adds its total minus its overhead, e.g. total 600 and overhead 100
                // add 500.
                exposureTime += observingTime.getTotalTime().getValue() - observingTime.getOverheadTime().getValue();
            }
        }
        // Multiplied once at the end because every iteration repeats the same children, e.g. 500
        // per pass times 3 iterations gives 1500.
        return iterationsCorrected * exposureTime;
    }

    /**
     * Returns the overhead time of the given <code>children</code>: this method calculates the sum of
     * <ul>
     * <li>the overhead times of all {@link WithObsTime} elements in <code>children</code>, multiplied by the number of
     * iterations, plus</li>
     * <li>the transition times between consecutive {@link WithObsTime} elements in <code>children</code> (including
     * the transition from the last to the first element between iterations), without the final transition back to the
     * first element.</li>
     * </ul>
     * <code>null</code> children are ignored.
     * 
     * @param children
     *        the {@link WithObsTime} elements
     * @param iterations
     *        an <code>Iterations</code> value; <code>null</code> has the same effect as 1
     * @return the overhead time of the given <code>children</code>
     * @throws UnsupportedOperationException
     *         if a child is neither <code>null</code> nor a {@link WithObsTime}
     */
    public static double overheadTime(final List<?> children, final Long iterations) {
        Long iterationsCorrected = iterations;
        if (null == iterationsCorrected) {
            iterationsCorrected = 1L;
        }

        // Only non-null children are kept, so a transition links the neighbours on either side of
        // a null entry.
        final List<Object> chargedChildren = new ArrayList<Object>();

        double childOverheadTimes = 0.0;
        for (final Object child : children) {
            final WithObsTime c = toWithObsTime(child);
            if (null != c) {
                childOverheadTimes += c.getObsTime().getOverheadTime().getValue();
                chargedChildren.add(child);
            }
        }
        childOverheadTimes *= iterationsCorrected;

        double childTransitionTimes = 0.0;
        // Transitions form a ring in which the last child links back to the first; a single child
        // adds its transition to itself.
        for (int i = 0; i < chargedChildren.size(); i++) {
            final WithObsTime child1 = toWithObsTime(chargedChildren.get(i));
            WithObsTime child2;
            if (i < chargedChildren.size() - 1) {
                child2 = toWithObsTime(chargedChildren.get(i + 1));
            } else {
                child2 = toWithObsTime(chargedChildren.get(0));
            }
            if (null != child1 && null != child2) {
                childTransitionTimes += child1.transitionTimeTo(child2);
            }
        }
        // With children A and B and 2 iterations this gives 2 × (A→B + B→A); the step below
        // removes one B→A, leaving A→B, B→A, A→B.
        childTransitionTimes *= iterationsCorrected;
        // no transition back to the first child after the last iteration
        if (chargedChildren.size() > 0) {
            final WithObsTime child1 = toWithObsTime(chargedChildren.get(chargedChildren.size() - 1));
            final WithObsTime child2 = toWithObsTime(chargedChildren.get(0));
            if (null != child1 && null != child2) {
                childTransitionTimes -= child1.transitionTimeTo(child2);
            }
        }
        return childOverheadTimes + childTransitionTimes;
    }

    /**
     * Returns the transition time from the last of the given <code>children1</code> to the first of the given
     * <code>children2</code>. The return value is 0 if either the <code>children1</code> list is empty or the
     * <code>children2</code> list is empty or either of the two elements is <code>null</code>.
     * 
     * @param children1
     *        the {@link WithObsTime} elements to transition from
     * @param children2
     *        the {@link WithObsTime} elements to transition to
     * @return the transition time between the two lists
     * @throws UnsupportedOperationException
     *         if either of the two elements is neither <code>null</code> nor a {@link WithObsTime}
     */
    public static double transitionTime(final List<?> children1, final List<?> children2) {
        // Checked first because get() on an empty list would throw.
        if (children1.size() == 0 || children2.size() == 0) {
            return 0.0;
        }

        final WithObsTime child1 = toWithObsTime(children1.get(children1.size() - 1));
        final WithObsTime child2 = toWithObsTime(children2.get(0));
        if (null != child1 && null != child2) {
            return child1.transitionTimeTo(child2);
        }
        return 0.0;
    }

    /**
     * Returns <code>null</code> if the given object is <code>null</code>, the given object cast to
     * <code>WithObsTime</code> if the given object is an instance of <code>WithObsTime</code>, the referenced element
     * if the given object is a reference, and throws an exception in any other case.
     * 
     * @param o
     *        the given object
     * @return see above
     * @throws UnsupportedOperationException
     *         thrown in any other case
     */
    private static WithObsTime toWithObsTime(final Object o) {
        // A null element passes through as null so callers can skip it; any other type throws
        // rather than being ignored.
        if (null == o) {
            return null;
        }

        if (o instanceof WithObsTime) {
            return (WithObsTime) o;
        }

        // The older data model lists its children as references to the elements.
        if (o instanceof Reference && o instanceof XmlElement) {
            return toWithObsTime(((XmlElement) o).referenceHandler().get((Reference) o));
        }

        final String message = "An object of type " + o.getClass().getSimpleName() + " cannot be converted.";
        throw new UnsupportedOperationException(message);
    }
}
