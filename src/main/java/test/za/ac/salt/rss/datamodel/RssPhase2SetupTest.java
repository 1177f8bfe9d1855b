package test.za.ac.salt.rss.datamodel;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.stream.StreamSource;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import za.ac.jaldelio.datamodel.DataModelSchemas;
import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.Schema;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.SchemaType;
import za.ac.jaldelio.datamodel.XmlElementMarshaller;
import za.ac.jaldelio.datamodel.XmlElementUnmarshaller;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

/**
 * An RSS phase 2 setup of the older data model generation unmarshals, validates against the schemas of this
 * generation and marshals back.
 */
public class RssPhase2SetupTest {

    private static final String SETUP = "/test/za/ac/salt/rss/datamodel/RssPhase2Setup.xml";

    private static JAXBContext context;

    private static Schema schema;

    @BeforeClass
    public static void setUp() throws Exception {
        context = JAXBContext.newInstance(Rss.class);
        Map<SchemaType, String> schemaDirs = new HashMap<SchemaType, String>();
        for (SchemaType schemaType : SchemaType.values()) {
            schemaDirs.put(schemaType, "/za/ac/jaldelio/rss/datamodel/phase2/schema");
        }
        schema = DataModelSchemas.schema(schemaDirs, "RSS", "1.9", "1.11", "1.2");
    }

    @Test
    public void testRoundTrip() throws Exception {
        Rss rss;
        try (InputStream in = RssPhase2SetupTest.class.getResourceAsStream(SETUP)) {
            rss = (Rss) XmlElementUnmarshaller.getInstance(context).unmarshal(in, false);
        }
        RssSpectroscopy spectroscopy = rss.getRssConfig().getMode().getSpectroscopy();
        Assert.assertEquals(Grating.PG_0900, spectroscopy.getGrating());
        Assert.assertEquals(ArtStation.ENUM_35_27_DOT_25, spectroscopy.getArtStation());
        Assert.assertEquals(13.625, spectroscopy.getGratingAngle().getValue(), 1e-9);
        Assert.assertEquals(600.0, rss.getRssDetector().getExposureTime().getValue(), 1e-9);
        Assert.assertTrue(rss.isLongslitSetup());

        String xml = XmlElementMarshaller.getInstance(context).marshal(rss);
        schema.newValidator().validate(new StreamSource(new StringReader(xml)), SchemaType.STRICT);

        Rss again = (Rss) XmlElementUnmarshaller.getInstance(context).unmarshal(
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), false);
        Assert.assertEquals(xml, XmlElementMarshaller.getInstance(context).marshal(again));
    }

    /**
     * The simulator's configuration screen edits a copy of the setup's mode, an element that is no root element.
     */
    @Test
    public void testCopyOfMode() throws Exception {
        Rss rss;
        try (InputStream in = RssPhase2SetupTest.class.getResourceAsStream(SETUP)) {
            rss = XmlElement.unmarshal(in, false, 2, Rss.class);
        }
        RssSpectroscopy copy = (RssSpectroscopy) rss.getRssConfig().getMode().getSpectroscopy().copy(false);
        Assert.assertEquals(Grating.PG_0900, copy.getGrating());
        Assert.assertEquals(13.625, copy.getGratingAngle().getValue(), 1e-9);
    }

    @Test(expected = InvalidValueException.class)
    public void testUnknownGratingIsInvalid() throws Exception {
        String xml;
        try (InputStream in = RssPhase2SetupTest.class.getResourceAsStream(SETUP)) {
            xml = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("pg0900", "pg0950");
        }
        schema.newValidator().validate(new StreamSource(new StringReader(xml)), SchemaType.STRICT);
    }
}
