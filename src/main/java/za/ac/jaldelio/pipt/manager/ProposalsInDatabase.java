/*
 * Asks the server for the proposals of one phase and returns them keyed by proposal code. The
 * request goes to the server's /pipt/proposals endpoint through ApiRequest.make_request. Jackson
 * binds the JSON array into JsonProposalDetails objects, and each one becomes a read-only
 * ProposalInfo whose url is the server base URL followed by the proposal_file path. The static
 * baseUrl is refreshed from PIPTManager on every call before it is used. Callers must handle a
 * null result, which means either missing authentication or a failure already shown to the user.
 */
package za.ac.jaldelio.pipt.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.core5.net.URIBuilder;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.ApiRequest;
import za.ac.jaldelio.pipt.common.MissingAuthenticationException;
import za.ac.jaldelio.pipt.common.UserAuthentication;

public class ProposalsInDatabase {

	/**
	 * Read-only summary of one database proposal; url is the server base URL joined to the
	 * proposal file path.
	 */
	public static class ProposalInfo {
		private String title;
		private String principalInvestigator;
		private String semester;
		private boolean editable;
		private String url;

		public ProposalInfo(String title, String principalInvestigator, String semester, boolean editable, String url) {
			this.title = title;
			this.principalInvestigator = principalInvestigator;
			this.semester = semester;
			this.editable = editable;
			this.url = url;
		}

		public String getTitle() {
			return title;
		}

		public String getPrincipalInvestigator() {
			return principalInvestigator;
		}

		public String getSemester() {
			return semester;
		}

		public boolean isEditable() {
			return editable;
		}

		public String getUrl() {
			return url;
		}
	}

	private static String baseUrl;

	public static Map<String, ProposalInfo> proposalsInDatabase(int phase) {
		// Passes the ApiAuthentication singleton as the authentication argument.
		return proposalsInDatabase(phase, ApiAuthentication.getInstance());
	}

	public static Map<String, ProposalInfo> proposalsInDatabase(int phase, UserAuthentication authentication) {
		try {
			baseUrl = PIPTManager.getInstance().getServer().getURL();
			String url = baseUrl + "/pipt/proposals";
			HttpGet request = new HttpGet(url);
			// Rebuilds the URI with the phase as a query parameter, so phase 2 yields
			// /pipt/proposals?phase=2 after the base URL; this replaces the URI given to the
			// constructor.
			URI uri = new URIBuilder(url)
					.addParameter("phase", String.valueOf(phase))
					.build();
			request.setUri(uri);
			
			String content = "";
			try {
				content = ApiRequest.make_request(request, true);
			} catch (MissingAuthenticationException mae) {
				return null;
			}
			ObjectMapper objectMapper = new ObjectMapper();
			TypeFactory typeFactory = objectMapper.getTypeFactory();
			// The collection type tells Jackson to create JsonProposalDetails elements rather than
			// generic maps; a reply of another shape throws and ends in the catch below.
			List<JsonProposalDetails> proposals = objectMapper.readValue(content, typeFactory.constructCollectionType(List.class, JsonProposalDetails.class));
			
			Map<String, ProposalInfo> proposalMap = new HashMap<>();
			// A HashMap does not keep the server's order, and a repeated proposal_code keeps only
			// the last entry read.
			for (JsonProposalDetails p : proposals) {
				String code = p.proposal_code;
				// No separator is added: base B and proposal_file /files/x.zip give B/files/x.zip.
				proposalMap.put(code, new ProposalInfo(p.title, p.principal_investigator, p.semester, p.editable, baseUrl + p.proposal_file));
			}
			return proposalMap;
		} catch (Exception exception) {
			// Any other failure, including network and parse errors, is shown to the user and
			// reported to the caller as null.
			ThrowableHandler.display(exception);
			return null;
		}
	}

	/**
	 * Jackson binding target for one element of the reply; its setters match the JSON field names
	 * exactly, and proposal_id is parsed but not copied into ProposalInfo.
	 */
	public static class JsonProposalDetails {

		private String proposal_id;
		private String proposal_code;
		private String title;
		private String semester;
		private String principal_investigator;
		private boolean editable;
		private String proposal_file;
		
		public String getProposal_id() {
			return proposal_id;
		}
		public void setProposal_id(String proposal_id) {
			this.proposal_id = proposal_id;
		}
		public String getProposal_code() {
			return proposal_code;
		}
		public void setProposal_code(String proposal_code) {
			this.proposal_code = proposal_code;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getSemester() {
			return semester;
		}
		public void setSemester(String semester) {
			this.semester = semester;
		}
		public String getPrincipal_investigator() {
			return principal_investigator;
		}
		public void setPrincipal_investigator(String principal_investigator) {
			this.principal_investigator = principal_investigator;
		}
		public boolean isEditable() {
			return editable;
		}
		public void setEditable(boolean editable) {
			this.editable = editable;
		}
		public String getProposal_file() {
			return proposal_file;
		}
		public void setProposal_file(String proposal_file) {
			this.proposal_file = proposal_file;
		}
		
	}
}
