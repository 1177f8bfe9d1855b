/*
 * Exercises TargetMapper's database inserts for a target and its parts against tables that
 * AbstractSdbTestCase prepares from annotations. @Tables names the tables to create and those to
 * preload, and @DataSets names XML data sets for setup and for the table contents expected
 * afterwards. Where an insert needs ids for elements treated as already stored, the test reaches
 * into AbstractMapper's mappingInfo field by reflection and registers element-to-id pairs before
 * calling insert. Several tests repeat the same insert, so the assertion data set also fixes what
 * a second call leaves in the tables.
 */
package test.za.ac.salt.pipt.utilities.mapper;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Calendar;

import org.junit.Test;

import test.za.ac.salt.pipt.common.AbstractSdbTestCase;
import test.za.ac.salt.pipt.common.DataSets;
import test.za.ac.salt.pipt.common.Tables;
import test.za.ac.salt.pipt.utilities.mapper.resources.EntitiesHelper;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.mapper.AbstractMapper;
import za.ac.jaldelio.pipt.utilities.mapper.TargetMapper;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.MagnitudeRange;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Bandpass;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.TimeBase;
import za.ac.jaldelio.shared.datamodel.xml.Coordinates;
import za.ac.jaldelio.shared.datamodel.xml.CoordinatesTable;
import za.ac.jaldelio.shared.datamodel.xml.Declination;
import za.ac.jaldelio.shared.datamodel.xml.ProperMotionAndEpoch;
import za.ac.jaldelio.shared.datamodel.xml.RightAscension;
import za.ac.jaldelio.shared.datamodel.xml.generated.Sign;
import za.ac.jaldelio.shared.datamodel.xml.generated.TargetType;

public class TargetMapperTest
    extends AbstractSdbTestCase
{
    /**
     * Built in the constructor. JUnit 4 creates a new test class instance for each test method, so
     * every test starts with a fresh mapper and fresh mapping info.
     */
    private TargetMapper mapper;
    
    public TargetMapperTest() throws Exception
    {
        // The first argument is null here. The mapping info comes from EntitiesHelper's defaults
        // and is the object the tests later alter through reflection.
        mapper = new TargetMapper(null,  EntitiesHelper.getDefaultMappingInfo());
    }

    /**
     * Test method for
     * {@link za.ac.jaldelio.pipt.utilities.mapper.TargetMapper#insert(za.ac.jaldelio.proposal.datamodel.shared.xml.Target)}
     * .
     * 
     * @throws Exception
     * @throws SQLException
     */
    @Test
    @DataSets( assertionDataSet = "/test/za/ac/salt/pipt/utilities/mapper/resources/TargetAssertion.xml" )
    @Tables( 
            create = { "TargetCoordinates", "MovingTarget", "TimeBase", "PeriodicTarget", "Bandpass",
                    "TargetMagnitudes", "TargetType", "TargetSubType", "Target" }, 
            insert = { "TimeBase", "Bandpass", "TargetType", "TargetSubType" }
    )
    public void testInsertTarget()
            throws Exception
    {
        // The first target gets coordinates, proper motion and epoch, a periodic ephemeris and a
        // magnitude range, and each of these four parts is given an id below.
        Target t1 = XmlElement.newInstance( Target.class );
        t1.setName( "NGC 1234" );
        t1.setTargetType( TargetType.C_ASTERISK );
        
        /* Coordinates */
        Coordinates coordinates = t1.getCoordinates( true );
        
        /* Proper motion and epoch */
        ProperMotionAndEpoch pmae = coordinates.getProperMotionAndEpoch( true );
        
        /* Target Ephemeris */
        PeriodicTargetEphemeris pte = t1.getPeriodicTargetEphemeris( true );
        
        /* Magnitude System */
        MagnitudeRange magnitudeRange = t1.getMagnitudeRange( true );
        
        /* Mapping info */
        Field mappingInfo = AbstractMapper.class.getDeclaredField( "mappingInfo" );
        // getDeclaredField finds the field regardless of its access modifier, but reading its
        // value needs setAccessible, or Field.get throws IllegalAccessException when the field is
        // not accessible from this class.
        mappingInfo.setAccessible( true );
        // Field.get returns the mapper's own MappingInfo object rather than a copy, so the
        // setMapped calls below change what the mapper itself sees.
        MappingInfo info = (MappingInfo)mappingInfo.get( mapper );
        // Ids 42 to 45 are given as strings to the four parts of t1. TargetAssertion.xml holds the
        // rows the inserts must leave once these ids are in place.
        info.setMapped( coordinates, "42" );
        info.setMapped( pmae, "43" );
        info.setMapped( pte, "44" );
        info.setMapped( magnitudeRange, "45" );
        
        // The second target has only coordinates and a magnitude range. They are registered under
        // the same ids 42 and 45 as the first target's parts, although they are different objects.
        Target t2 = XmlElement.newInstance( Target.class );
        t2.setName( "NGC 1234 again" );
        t2.setTargetType( TargetType.C_ASTERISK );
        
        /* Coordinates */
        coordinates = t2.getCoordinates( true );
        
        /* Magnitude System */
        magnitudeRange = t2.getMagnitudeRange( true );
        
        /* Mapping info */
        mappingInfo = AbstractMapper.class.getDeclaredField( "mappingInfo" );
        mappingInfo.setAccessible( true );
        // Reading the field again yields the same MappingInfo object as before, since the mapper
        // is unchanged, so the registrations made for t1 remain in it.
        info = (MappingInfo)mappingInfo.get( mapper );
        info.setMapped( coordinates, "42" );
        info.setMapped( magnitudeRange, "45" );
        
        // The first target is inserted twice and the second once. The resulting tables must match
        // the assertion data set, which therefore also pins down the effect of repeating an insert
        // of the same target.
        mapper.insert( t1 );
        mapper.insert( t1 );
        mapper.insert( t2 );
    }

    /**
     * Test method for
     * {@link za.ac.jaldelio.pipt.utilities.mapper.TargetMapper#insert(za.ac.jaldelio.shared.datamodel.xml.CoordinatesTable)}
     * .
     * 
     * @throws Exception
     * @throws SQLException
     */
    @DataSets( 
            setupDataSet = "/test/za/ac/salt/pipt/utilities/mapper/resources/MovingTableSetup.xml",
            assertionDataSet = "/test/za/ac/salt/pipt/utilities/mapper/resources/MovingTableAssertion.xml" )
    @Tables( 
            create = { "ProposalStatus", "ProposalInactiveReason", "Semester", "SemesterPhase", 
                "ProposalCode", "Target","Proposal", "MovingTable", "MovingTableFile"
            }, 
            insert = { "ProposalStatus", "Semester", "SemesterPhase" } )
    public void testInsertCoordinatesTable()
            throws Exception
    {
        // The coordinates table hangs off a target inside a proposal, so both parents are built
        // and linked before the table is inserted.
        Proposal proposal = XmlElement.newInstance( Proposal.class );
        Target target = XmlElement.newInstance( Target.class );
        proposal.getTargets( true ).getTarget().add( target );
        CoordinatesTable coordinatesTable = target.getCoordinatesTable( true );
        // Only the path is set. MovingTableSetup.xml supplies the rows present before the insert,
        // and MovingTableAssertion.xml those expected after it.
        coordinatesTable.setPath( "Included/CoordinatesTable_1.xml" );
        
        /* Mapping info */
        Field mappingInfo = AbstractMapper.class.getDeclaredField( "mappingInfo" );
        // Both parents get ids here: proposal 42 and target 37. The last two tests each leave one
        // of these out.
        mappingInfo.setAccessible( true );
        ((MappingInfo) mappingInfo.get( mapper )).setMapped( proposal, "42" );
        ((MappingInfo) mappingInfo.get( mapper )).setMapped( target, "37" );
        
        mapper.insert( coordinatesTable );
    }

    /**
     * Test method for
     * {@link za.ac.jaldelio.pipt.utilities.mapper.TargetMapper#insertCoordinates(za.ac.jaldelio.shared.datamodel.xml.Coordinates)}
     * .
     * 
     * @throws SQLException
     */
    @Test
    @DataSets( assertionDataSet = "/test/za/ac/salt/pipt/utilities/mapper/resources/TargetCoordinatesAssertion.xml" )
    @Tables( create = { "TargetCoordinates" }, 
            insert = {} )
    public void testInsertCoordinates()
            throws SQLException
    {
        // Only TargetCoordinates is created and nothing is preloaded, so this insert has no
        // registered parent ids to rely on.
        Coordinates coordinates = XmlElement.newInstance( Coordinates.class );
        
        RightAscension ra = coordinates.getRightAscension( true );
        // The right ascension is 17h 56m 13.7051s and the declination +7° 8' 55.949". The
        // assertion data set must hold these fractional seconds as given.
        ra.setHours( 17L );
        ra.setMinutes( 56L );
        ra.setSeconds( 13.7051 );
        
        Declination dec = coordinates.getDeclination( true );
        dec.setSign( Sign.PLUS );
        dec.setDegrees( 7L );
        dec.setArcminutes( 8L );
        dec.setArcseconds( 55.949 );
        
        // let's make this an odd value just to be sure it works
        coordinates.setEquinox( 2000.76543 );
        
        mapper.insertCoordinates( coordinates );
    }

    /**
     * Test method for
     * {@link za.ac.jaldelio.pipt.utilities.mapper.TargetMapper#insertProperMotionAndEpoch(za.ac.jaldelio.shared.datamodel.xml.ProperMotionAndEpoch)}
     * .
     * 
     * @throws SQLException
     */
    @Test
    @DataSets( assertionDataSet = "/test/za/ac/salt/pipt/utilities/mapper/resources/MovingTargetAssertion.xml" )
    @Tables( create = { "MovingTarget" }, insert = {} )
    public void testInsertMovingTarget()
            throws SQLException
    {
        // The calendar uses the AstronomicalData.UT time zone, so the epoch does not depend on the
        // machine's default zone. Month index 2 is the third month, because Calendar months start
        // at 0.
        Calendar calendar = Calendar.getInstance( AstronomicalData.UT );
        calendar.set( 2011, 2, 25, 7, 13, 27 );
        // set(year, month, ...) keeps the milliseconds from getInstance's current time. Clearing
        // them keeps the epoch identical on every run, so it can match MovingTargetAssertion.xml.
        calendar.set( Calendar.MILLISECOND, 0 );
        
        ProperMotionAndEpoch pmae = XmlElement.newInstance( ProperMotionAndEpoch.class );
        // The rates go in as 0.35 and -0.888, so a negative value is covered too.
        pmae.getRightAscensionDot( true ).setValue( 0.35 );
        pmae.getDeclinationDot( true ).setValue( -0.888 );
        pmae.setEpoch( calendar.getTime() );
        
        // The same object is inserted twice, and the assertion data set decides what the second
        // call must leave behind.
        mapper.insertProperMotionAndEpoch( pmae );
        /* Again, should be fine, let's ensure that is so ... */
        mapper.insertProperMotionAndEpoch( pmae );
    }

    /**
     * Test method for
     * {@link za.ac.jaldelio.pipt.utilities.mapper.TargetMapper#insertPeriodicTargetEphemeris(za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris)}
     * .
     * 
     * @throws SQLException
     */
    @Test
    @DataSets( assertionDataSet = "/test/za/ac/salt/pipt/utilities/mapper/resources/PeriodicTargetEphemerisAssertion.xml" )
    @Tables( 
            create = { "TimeBase", "PeriodicTarget" }, 
            insert = { "TimeBase" }
    )
    public void testInsertPeriodicTargetEphemeris()
            throws SQLException
    {
        // The ephemeris gets a time zero in BJD, a period and a period derivative, and is then
        // inserted three times.
        PeriodicTargetEphemeris pte = XmlElement.newInstance( PeriodicTargetEphemeris.class );
        
        /* Time Zero */
        pte.getTimeZero( true ).setTimeValue( 2455420.5028533484 );
        pte.getTimeZero( true ).setTimeBase( TimeBase.BJD );
        
        /* Period */
        pte.getPeriod( true ).setValue( 2000.48345678 );
        
        /* Pdot */
        pte.getPdot( true ).setValue( 0.007 );
        
        // The first two inserts use identical values. Before the third, the Pdot value is set to
        // null, so the expected rows also cover a missing period derivative.
        mapper.insertPeriodicTargetEphemeris( pte );
        /* Again, should be fine, let's ensure that is so ... */
        mapper.insertPeriodicTargetEphemeris( pte );
        
        /* Now with Pdot is NULL */
        pte.getPdot( true ).setValue( null );
        // This is the same object as before, now with a null Pdot value.
        mapper.insertPeriodicTargetEphemeris( pte );
    }

    /**
     * Test method for
     * {@link za.ac.jaldelio.pipt.utilities.mapper.TargetMapper#insert(za.ac.jaldelio.proposal.datamodel.shared.xml.MagnitudeRange)}
     * .
     * 
     * @throws Exception
     * @throws SQLException
     */
    @Test
    @DataSets( 
            assertionDataSet = "/test/za/ac/salt/pipt/utilities/mapper/resources/TargetMagnitudeRangeAssertion.xml" )
    @Tables( create = { "Bandpass", "TargetMagnitudes" }, insert = { "Bandpass" } )
    public void testInsertTargetMagnitudeRange()
            throws Exception
    {
        // The target only holds the magnitude range. Nothing is registered in the mapping info,
        // since only Bandpass and TargetMagnitudes exist here, with Bandpass preloaded.
        Target target = XmlElement.newInstance( Target.class );

        /* MagnitudeRange */
        MagnitudeRange magnitudeRange = target.getMagnitudeRange( true );
        // V band, minimum 17.6988 and maximum 19.1054. TargetMagnitudeRangeAssertion.xml holds the
        // expected row.
        magnitudeRange.setBandpass( Bandpass.V );
        magnitudeRange.setMinimum( 17.6988 );
        magnitudeRange.setMaximum( 19.1054 );

        mapper.insert( magnitudeRange );
        /* Again, should be fine, let's ensure that is so ... */
        mapper.insert( magnitudeRange );
    }

    /**
     * Tests to deal with missing Proposal Id.
     * 
     * @throws Exception
     */
    @DataSets( setupDataSet = 
                    "/test/za/ac/salt/pipt/utilities/mapper/resources/MovingTableSetup.xml" )
    @Tables( 
            create = { "ProposalStatus", "ProposalInactiveReason", "Semester", "SemesterPhase", 
                "ProposalCode", "Target","Proposal", "MovingTable", "MovingTableFile"
            }, 
            insert = { "ProposalStatus", "Semester", "SemesterPhase" } )
    public void testMissingProposalId()
            throws Exception
    {
        // The setup matches testInsertCoordinatesTable, except that only the target gets an id
        // (37), the proposal gets none, and no assertion data set is named.
        Proposal proposal = XmlElement.newInstance( Proposal.class );
        Target target = XmlElement.newInstance( Target.class );
        proposal.getTargets( true ).getTarget().add( target );
        CoordinatesTable coordinatesTable = target.getCoordinatesTable( true );
        coordinatesTable.setPath( "Included/CoordinatesTable_1.xml" );

        /* Mapping info */
        Field mappingInfo = AbstractMapper.class.getDeclaredField( "mappingInfo" );
        mappingInfo.setAccessible( true );
        ((MappingInfo) mappingInfo.get( mapper )).setMapped( target, "37" );

        // The insert runs with the proposal absent from the mapping info.
        mapper.insert( coordinatesTable );
    }

    /**
     * Tests to deal with missing Target Id.
     * 
     * @throws Exception
     */
    @DataSets( setupDataSet = 
                    "/test/za/ac/salt/pipt/utilities/mapper/resources/MovingTableSetup.xml" )
    @Tables( 
            create = { "ProposalStatus", "ProposalInactiveReason", "Semester", "SemesterPhase", 
                "ProposalCode", "Target","Proposal", "MovingTable", "MovingTableFile"
            }, 
            insert = { "ProposalStatus", "Semester", "SemesterPhase" } )
    public void testMissingTargetId()
            throws Exception
    {
        // This mirrors the previous test: the proposal is registered as 42, but the target has no
        // id.
        Proposal proposal = XmlElement.newInstance( Proposal.class );
        Target target = XmlElement.newInstance( Target.class );
        proposal.getTargets( true ).getTarget().add( target );
        CoordinatesTable coordinatesTable = target.getCoordinatesTable( true );
        coordinatesTable.setPath( "Included/CoordinatesTable_1.xml" );

        /* Mapping info */
        Field mappingInfo = AbstractMapper.class.getDeclaredField( "mappingInfo" );
        mappingInfo.setAccessible( true );
        ((MappingInfo) mappingInfo.get( mapper )).setMapped( proposal, "42" );

        // The insert runs with the target absent from the mapping info.
        mapper.insert( coordinatesTable );
    }

}
