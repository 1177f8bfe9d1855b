package test.za.ac.salt.astro;

import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.astro.Position;

/**
 * Distances and offsets between positions on the sky.
 */
public class PositionTest {
    private static final Date J2000 = Position.equinoxAsDate(2000.0);

    @Test
    public void testDistanceToItself() {
        Position p = new Position(30, -30, J2000);
        Assert.assertEquals(0.0, p.angularDistanceTo(p), 1e-6);
    }

    @Test
    public void testOffsetAcrossZeroRA() {
        // 0.01 degree east of 359.995 degrees is 0.005 degrees, at dec 0 that is 36 arcseconds.
        Position.Offset offset = new Position(359.995, 0, J2000).offsetTo(new Position(0.005, 0, J2000));
        Assert.assertEquals(36.0, offset.east, 0.01);
        Assert.assertEquals(0.0, offset.north, 0.01);
    }
}
