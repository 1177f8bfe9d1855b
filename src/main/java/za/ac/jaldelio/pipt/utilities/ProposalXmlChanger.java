/*
 * Replaces elements in a proposal's XML and prints the result. The constructor does all the work:
 * it takes the proposal XML from the zip's Proposal.xml or from the Xml column of a Proposal row,
 * runs it through the legacy converter, and unmarshals it as a Proposal. It then reads a
 * replacement element of the named type from a file or from standard input. For each matching
 * element, it points the references to that element's id at the replacement's id, swaps in the
 * replacement, and writes the marshalled proposal to standard output.
 */
package za.ac.jaldelio.pipt.utilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.ExampleMode;
import org.kohsuke.args4j.Option;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.convert.Conversion;
import za.ac.jaldelio.pipt.common.convert.LegacyConverterFactory;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlLegacyConverterFactory;
import za.ac.jaldelio.pipt.utilities.library.ConfigurationData;
import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * Changes the Xml of a proposal by replacing one element with another.
 */
public class ProposalXmlChanger
{
    @Option(name="-file", usage="Zip file containing proposal")
    private String cmdLineFile;

    @Option(name="-id", usage="Id of proposal in database to get Xml from")
    private Integer cmdLineProposalId;

    @Option(name="-type", usage="Type of node that is to be replaced")
    private String cmdLineType;

    @Option(name="-key", usage="Name of identifier, used to identify the element to replace")
    private String cmdLineKey;

    @Option(name="-value", usage="Value of identifier, used to identify the element to replace")
    private String cmdLineValue;

    @Option(name="-replace", usage="Name of file that contains replacement (if not given, stdin is read)")
    private String cmdLineReplace;

    private Proposal proposal;

    private XmlElement replacement;

    private static final int PHASE_TWO = 2;

    /**
     * Any exception prints a stack trace and exits with status 1; an option error is handled
     * inside the constructor, and the program then ends normally.
     */
    public static void main(String[] args)
    {
        try
        {
            new ProposalXmlChanger(args);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            System.exit(1);
        }
    }


    public ProposalXmlChanger(String[] args) throws Exception
    {
        CmdLineParser parser = new CmdLineParser(this);
        parser.setUsageWidth(100);
        try
        {
            parser.parseArgument(args);

            // If both a file and an id are given, the file is used.
            if(cmdLineFile == null && cmdLineProposalId == null)
            {
                throw new CmdLineException("Either a file or a proposal Id must be specified.");
            }
            if(cmdLineType == null)
            {
                throw new CmdLineException("A type for the identifier must be specified in order to find the element that is to be replaced.");
            }
            if(cmdLineKey == null || cmdLineValue == null)
            {
                throw new CmdLineException("A name and a value for the identifier must be specified in order to find the element that is to be replaced.");
            }
        }
        catch(CmdLineException e)
        {
            // Usage errors go to standard error, and the constructor returns without doing any
            // further work.
            System.err.println(e.getMessage());
            System.err.println("java -jar ProposalXmlChanger.jar [options...]");
            parser.printUsage(System.err);
            System.err.println();
            System.err.println("  Example: java -jar ProposalXmlChanger.jar" + parser.printExample(ExampleMode.ALL));
            return;
        }

        InputStream proposalXml;
        java.util.zip.ZipFile zipFile = null;
        if(cmdLineFile != null)
        {
            // the proposal XML is the zip file's Proposal.xml
            zipFile = new java.util.zip.ZipFile(cmdLineFile);
            proposalXml = zipFile.getInputStream(zipFile.getEntry("Proposal.xml"));
        }
        else
        {
            // get String of Xml from database
            proposalXml = getXmlInputStreamFromDatabase();
        }

        LegacyConverterFactory converterFactory = ProposalXmlLegacyConverterFactory.newInstance();
        Conversion conversion = new Conversion(converterFactory);

        // convert original Xml
        ByteArrayOutputStream proposalNew = new ByteArrayOutputStream();
        // The finally block closes the source stream and the zip file even if the conversion
        // fails.
        try
        {
            conversion.convert(proposalXml, proposalNew);
        }
        finally
        {
            proposalXml.close();
            if(zipFile != null)
            {
                zipFile.close();
            }
        }
        // The converted bytes replace the original stream, so unmarshalling always works on
        // converted XML.
        proposalXml = new ByteArrayInputStream(proposalNew.toByteArray());

        proposal = XmlElement.unmarshal(proposalXml, false, PHASE_TWO, Proposal.class);

        InputStream replacementXml;
        if(cmdLineReplace != null)
        {
            replacementXml = new FileInputStream(cmdLineReplace);
        }
        else
        {
            replacementXml = System.in;
        }

        // The type is a simple class name in the data model package. Elements refer to it by its id,
        // through a property named like the type plus "Ref".
        Class cl = Class.forName("za.ac.jaldelio.proposal.datamodel.xml."+cmdLineType);
        // The replacement is read as the named type, the same class that is used in the search
        // below.
        replacement = XmlElement.unmarshal(replacementXml, false, PHASE_TWO, cl);

        // get new ref name
        String newName = replacement.getClass().getMethod("getId").invoke(replacement).toString();

        List<XmlElement> nodes = proposal.find(cl, cmdLineKey, cmdLineValue);
        for (XmlElement node : nodes)
        {
            // get old ref name
            String name = node.getClass().getMethod("getId").invoke(node).toString();

            // replace old ref name with new ref name
            List<XmlElement> refs = proposal.find(XmlElement.class, cmdLineType + "Ref", name);

            for (XmlElement ref : refs)
            {
                ref.getClass().getMethod("set" + cmdLineType + "Ref", String.class).invoke(ref, newName);
            }
            // References are rewritten before the node is replaced, and the same replacement
            // instance is used for every match.
            node.replace(replacement);
        }

        // The result goes only to standard output; neither the zip file nor the database is
        // written.
        System.out.println(proposal.marshal());
    }

    private InputStream getXmlInputStreamFromDatabase() throws Exception
    {
        // Database credentials come from the same three mapping keys that the resubmission tool
        // reads, but they are obtained through ConfigurationData.
        Map<String, String> configurationData = ConfigurationData.configurationData();

        String databaseServer = configurationData.get("mappingDatabaseServer");
        String username = configurationData.get("mappingUsername");
        String password = configurationData.get("mappingPassword");

        if(databaseServer == null || username == null || password == null)
        {
            throw new NullPointerException("Missing data in the configuration file.");
        }
        else
        {
            Database database = new Database(databaseServer, username, password);
            database.setTimezone("+0:00");
            Table tableProposal = new Table(database, "Proposal");

            Map<String, List<Object>> results = tableProposal.select("Xml", "Proposal_Id=" + cmdLineProposalId);

            // An empty Xml list means there is no row with that id; otherwise the Xml of the first
            // row is used.
            if (results.get("Xml").size() == 0)
            {
                throw new IllegalArgumentException("Specified proposal Id does not exist in SDB.");
            } else
            {
                String xmlContent = results.get("Xml").get(0).toString();
                // getBytes uses UTF-8, the default encoding of XML.
                return new ByteArrayInputStream(xmlContent.getBytes("UTF-8"));
            }
        }
    }
}
