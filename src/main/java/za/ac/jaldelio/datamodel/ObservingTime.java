/*
 * Holds a total time and an overhead time in seconds, each wrapped in a mutable ExposureTime, and
 * lets one observing time be accumulated into another with add. Equality and hash codes compare
 * the wrapped values, so two instances with equal totals and overheads are equal.
 */
package za.ac.jaldelio.datamodel;

import java.util.Objects;

public class ObservingTime
{
    private ExposureTime totalTime;
    private ExposureTime overheadTime;

    public ObservingTime(Double totalTime, Double overheadTime)
    {
        this.totalTime = new ExposureTime(totalTime);
        this.overheadTime = new ExposureTime(overheadTime);
    }

    /**
     * Boxes the primitives and delegates, so values from this constructor are never null.
     */
    public ObservingTime(double totalTime, double overheadTime)
    {
        this((Double) totalTime, (Double) overheadTime);
    }

    public ExposureTime getTotalTime()
    {
        return totalTime;
    }

    public ExposureTime getOverheadTime()
    {
        return overheadTime;
    }

    /**
     * Changes the existing ExposureTime objects in place, so anyone holding them through the
     * getters sees the change. For example, (10, 2) plus (5, 1) gives (15, 3). All four values
     * must be non-null, because unboxing null throws NullPointerException.
     */
    public void add(ObservingTime other)
    {
        getTotalTime().setValue(getTotalTime().getValue() + other.getTotalTime().getValue());
        getOverheadTime().setValue(getOverheadTime().getValue() + other.getOverheadTime().getValue());
    }


    @Override
    public boolean equals(Object o)
    {
        if(!(o instanceof ObservingTime))
        {
            return false;
        }
        ObservingTime that = (ObservingTime) o;
        return Objects.equals(totalTime, that.totalTime) &&
                Objects.equals(overheadTime, that.overheadTime);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(totalTime, overheadTime);
    }


    /**
     * Mutable wrapper: changing its value also changes its hashCode, so it must not be changed
     * while it is a key in a hash-based collection.
     */
    public static class ExposureTime
    {
        /**
         * May be null; equals and hashCode handle null through Objects.
         */
        private Double value;

        public ExposureTime(Double value)
        {
            this.value = value;
        }

        public void setValue(Double value)
        {
            this.value = value;
        }

        public Double getValue()
        {
            return value;
        }

        public String getUnits()
        {
            return "seconds";
        }

        @Override
        public boolean equals(Object o)
        {
            if(!(o instanceof ExposureTime))
            {
                return false;
            }
            ExposureTime that = (ExposureTime) o;
            return Objects.equals(value, that.value);
        }

        @Override
        public int hashCode()
        {
            return Objects.hashCode(value);
        }
    }
}
