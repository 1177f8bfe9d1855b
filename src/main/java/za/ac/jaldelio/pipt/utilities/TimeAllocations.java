/*
 * Reads the accepted time allocations of one proposal for a fixed year and semester and totals
 * them in a table of priority by moon. The year and semester are set once in the constructor and
 * used by every lookup; only the proposal code changes from call to call.
 */
package za.ac.jaldelio.pipt.utilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

public class TimeAllocations {
	
	private Database database;
	private long year;
	private long semester;
	
	public TimeAllocations(Database database, long year, long semester){
		this.database = database;
		
		this.year = year;
		this.semester = semester;
	}
	
	public Map<Integer, Map<Moon, Integer>> getTimeAllocations(String proposalCode) throws SQLException {
		// The mapper keys MultiPartner by proposal code and semester and keeps the status in
		// ProposalGeneralInfo.
		String sql = "SELECT pa.Priority, m.Moon, pa.TimeAlloc "
				+ "FROM PriorityAlloc AS pa "
				+ "JOIN MultiPartner AS mp ON (pa.MultiPartner_Id=mp.MultiPartner_Id) "
				+ "JOIN ProposalCode AS pc ON (mp.ProposalCode_Id=pc.ProposalCode_Id) "
				+ "JOIN ProposalGeneralInfo AS pgi ON (mp.ProposalCode_Id=pgi.ProposalCode_Id) "
				+ "JOIN ProposalStatus AS ps ON (pgi.ProposalStatus_Id=ps.ProposalStatus_Id) "
				+ "JOIN Moon AS m ON (pa.Moon_Id=m.Moon_Id) "
				+ "JOIN Semester as s ON (mp.Semester_Id=s.Semester_Id) "
				+ "WHERE pc.Proposal_Code=? "
				+ "      AND ps.Status='Accepted' "
				+ "      AND s.Year=? "
				+ "      AND s.Semester=?";
		Connection connection = this.database.getConnection();
		PreparedStatement statement = connection.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
	            ResultSet.CONCUR_UPDATABLE);
		try {
		statement.setString(1, proposalCode);
		statement.setLong(2, year);
		statement.setLong(3, semester);
		ResultSet resultSet = statement.executeQuery();
		// Each priority from 0 to 4 gets every Moon value preset to 0, so cells without rows read
		// as 0 rather than null.
		Map<Integer, Map<Moon, Integer>> timeAllocations = new HashMap<Integer, Map<Moon, Integer>>();
		for(int priority=0; priority<=4; ++priority){
			timeAllocations.put(priority, new HashMap<Moon, Integer>());
			for(Moon moon : Moon.values())
				timeAllocations.get(priority).put(moon, 0);
		}
		while(resultSet.next()){
			int priority = resultSet.getInt("Priority");
			Moon moon = Moon.fromValue(resultSet.getString("Moon"));
			// Rows with the same priority and moon add up: rows of 100 and 50 for priority 2 and
			// one moon leave 150 in that cell. A priority outside 0 to 4 finds no inner map and
			// throws a NullPointerException.
			timeAllocations.get(priority).put(moon, timeAllocations.get(priority).get(moon) + resultSet.getInt("TimeAlloc"));
			
		}
		return timeAllocations;
		} finally {
			// Closing the statement also closes its result set under JDBC; the connection stays
			// open.
			statement.close();
		}
	}
}
