/*
 * Runs a series of checks on a proposal and on the submitted content held by its MappingInfo. Each
 * failure is added as a message to a shared error list, so later checks still run. validate() runs
 * the checks in a fixed order: schema and element checks, semester end, feasibility, scientific
 * justification, finding charts, moving target tables, then email validation. If any messages were
 * collected, it throws one Exception listing all of them. The list is never cleared, so a second
 * validate() call on the same instance reports the earlier messages again.
 */
package za.ac.jaldelio.pipt.utilities.library;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.SAXException;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.SchemaType;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.visibility.Phase2ObservationFeasibility;
import za.ac.jaldelio.proposal.datamodel.xml.CoordinatesTable;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/** 
 * Validates the proposal content stored in ZIP files. 
 * 
 * 
 */

public class ProposalZipFileValidator {
    private IProposal proposal; 
    private File piptDir;
    private boolean anySemester;
    /**
     * Holds the messages in the order the checks found them.
     */
    private ArrayList<String> errors = new ArrayList<String>();
    private static final String INCLUDED = "Included";
      
    /**
     * The whole path must match, case-sensitively: "Included/ScientificJustification.pdf",
     * "Included/ScientificJustification_2.pdf" and "Included/ScientificJustification3.pdf" match,
     * but a ".PDF" ending does not.
     */
    private static final Pattern SCIENTIFIC_JUSTIFICATION_PATH = Pattern.compile(
        INCLUDED + "/ScientificJustification[._]?(\\d*)\\.pdf"); 
    
    private MappingInfo mappingInfo;
    private Database database;
             
    /**
     * Will validate the file content in the proposal ZIP-file. 
     * 
     * 
     */    
    public ProposalZipFileValidator(IProposal proposal, 
            MappingInfo mappingInfo, File piptDir, boolean anySemester) {
        this.proposal = proposal;
        this.anySemester = anySemester;
        this.mappingInfo = mappingInfo;
        this.piptDir = piptDir;
        // The database is used only by the email validation check.
        this.database = mappingInfo.getDatabase();
    }
    
    /**
     * Validates the proposal and its content.
     * @throws Exception accounting for all detected errors
     */    
    public void validate() throws Exception {        
        System.err.print("Validating proposal Xml against schema... " );
            
        validateProposal();
        checkSemester();
        // The feasibility check is skipped for this one proposal code.
        if(!"2013-1-RSA_POL-001".equals(proposal.getCode())) {
            System.err.println("Checking feasibility...");
            checkFeasibility();
        }
        checkScientificJustification();
        checkFindingCharts();
        checkMovingTargetTableFiles();
        checkEmailValidations();
            
        // For example, two errors give "2 errors occured while checking the proposal:" followed by
        // each message on its own line; one error gives "1 error ...".
        if(errors.size() > 0) {
            String errorMessage = errors.size() + " error" + 
                (errors.size() > 1 ? "s" : "") + " occured while checking the proposal:\n";
            
            for (String e : errors) {
                errorMessage += e + "\n";
            }
            throw new Exception(errorMessage);
        }
        System.err.println("Validation result: no errors");
    }
    
    private void checkFeasibility() throws Exception {
        if(proposal.getCode().equals("2012-2-POL-007")) {
            return;
        }
        
        // Phase 2 and any other phase value go on to the feasibility check.
        if (proposal.getPhase().longValue() == 1L) {
            // Phase 1 proposals aren't checked
            return;
        }

        // The cast is inside the try, so a proposal of another type is also recorded as an error.
        try {
            new Phase2ObservationFeasibility().checkFeasibility((Proposal)proposal);
        } catch (Exception e) {
            errors.add(e.getMessage());
        }
    }
    
    private void checkSemester() {
        // unless any semester is allowed, the proposal's semester must not have ended
        if (!anySemester && proposal.getSemesterEnd().before(new Date())) {
            errors.add("The semester " + proposal.getYear() + "-" + proposal.getSemester() + " has ended already.");
        }
    }
    
    private void checkEmailValidations(){
    	// Without a database this check adds nothing.
    	if (database==null) return;
    	// an existing PiptEmailValidation entry means the investigator hasn't validated the email address
    	List<Investigator> investigators = proposal.getInvestigators().getInvestigator();
    	for (Investigator inv : investigators) {
    		String email = inv.getEmail();
    		Table tableInvestigator = new Table(database, "Investigator");
    		String invId = null;
    		try{
    			// Any exception, including toString on a null key, leaves invId null.
    			invId = tableInvestigator.primaryKeyValue(new TableEntry("Email", email)).toString();
    		}catch(Exception e){
    			//do nothing and assume that we don't know the investigator
    		}
    		// Only investigators found by email are checked further.
    		if (invId==null) continue; //don't create error if unknown investigator... 
    		Table tableValidation = new Table(database, "PiptEmailValidation");
    		String valid = null;
    		try{
    			// A failed lookup leaves valid null, which counts as validated.
    			valid = tableValidation.primaryKeyValue(new TableEntry("Investigator_Id", invId)).toString();
    		}catch(Exception e){
    			//do nothing
    		}
    		if (valid!=null) errors.add("An investigator ("+email+") has not validated his/her email address yet.");
		}   	
    }    
    
    private void checkMovingTargetTableFiles() {
        System.err.print("Looking for all moving target tables... ");
        // Each target with a coordinates table needs a content entry under exactly that table's
        // path.
        for (Target target : proposal.targetList()) {
            CoordinatesTable table = target.getCoordinatesTable(false);
            if (table != null) {
                if (!mappingInfo.hasProposalContent(table.getPath())) {
                    errors.add("Moving target file " + table.getPath() + " missing."); 
                }
            }            
        }
    }   
    
    private void checkFindingCharts() {
        System.err.print("Looking for all finding charts... ");
        for (FindingChart chart : proposal.findingChartList()) {
            // The chart path must equal a content key exactly; no normalisation is done.
            if (!mappingInfo.hasProposalContent(chart.getPath())) {
                errors.add("Finding chart " + chart.getPath() + " missing."); 
            }
        }
    }
    
    private void checkScientificJustification() {
        System.err.print("Looking for scientific justification... ");
        
        boolean found = false;                               
        
        // One matching content path is enough, so the search stops at the first match.
        for (String contentName: mappingInfo.proposalContentPaths()) {
            Matcher matcher = SCIENTIFIC_JUSTIFICATION_PATH.matcher(contentName);
            
            if (matcher.matches()) {
                found = true;
                break;
            }
        }
        
        if (!found) {
            errors.add("The scientific justification is missing.");
        }
    }
    
    /** 
     * Validates the proposal against the schema and performs the non-schema and on-submission
     * checks of all its elements. Any failure is recorded as an error.
     */
    private void validateProposal() throws IOException, SAXException {
        System.err.print("Validating proposal... ");
        try {
            ((XmlElement) proposal).validate(SchemaType.STRICT);            
            for (Iterator<XmlElement> elements = ((XmlElement) proposal).descendants(true, false); elements.hasNext();) {
                XmlElement next = elements.next();
                // The non-schema and on-submission checks run for each descendant the iterator
                // yields.
                next.performNonSchemaChecking();
                next.performOnSubmissionChecking();
            }
        } catch (Exception e) {
            errors.add(e.getMessage());
        }
    }    
}
