/*
 * Checks that Semester.compareTo orders semesters by year first and then by semester number. It
 * returns a negative value for an earlier semester, zero for the same one and a positive value for
 * a later one.
 */
package test.za.ac.salt.datamodel;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.Semester;

/**
 * Contains tests for the {@link za.ac.jaldelio.datamodel.Semester} class.
 */
public class SemesterTest {

    @Test
    public void compareTo() {
        Semester s1 = new Semester(2017,1);
        Semester s2 = new Semester(2017,2);
        Assert.assertTrue(s1.compareTo(s2)<0);

        s1 = new Semester(2017,2);
        s2 = new Semester(2017,2);
        Assert.assertTrue(s1.compareTo(s2)==0);

        // A later year ranks after an earlier one even when its semester number is lower, so 2018
        // semester 1 comes after 2017 semester 2.
        s1 = new Semester(2018,1);
        s2 = new Semester(2017,2);
        Assert.assertTrue(s1.compareTo(s2)>=1);

        s1 = new Semester(2017,2);
        s2 = new Semester(2018,1);
        Assert.assertTrue(s1.compareTo(s2)<0);

        s1 = new Semester(2018,1);
        s2 = new Semester(2018,1);
        Assert.assertTrue(s1.compareTo(s2)==0);

        s1 = new Semester(2018,2);
        s2 = new Semester(2018,1);
        Assert.assertTrue(s1.compareTo(s2)>=1);
    }
}
