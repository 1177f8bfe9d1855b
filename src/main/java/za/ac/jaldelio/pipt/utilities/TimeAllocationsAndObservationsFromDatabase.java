/*
 * Answers time questions for a proposal in a given year and semester: how much time was allocated,
 * how much observation time accepted visits used, and which block visits or observations exist.
 * Each public method builds its SQL and passes it, with its parameters, to the private select. It
 * then reads the column-keyed lists that select returns, either taking the first value of a SUM or
 * walking the lists row by row to build BlockVisit or BlockObservation elements. Two Moon types
 * are used: the shared one and the one in the generated xml package.
 */
package za.ac.jaldelio.pipt.utilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.BlockObservation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.BlockVisit;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockVisitStatus;

public class TimeAllocationsAndObservationsFromDatabase {
	
	private Database database;
	
	public TimeAllocationsAndObservationsFromDatabase(Database database){
		this.database = database;
	}

	public int allocatedTime(String code, int priority, Moon moon, long year, long semester) throws IllegalArgumentException, SQLException {
		// The code must map to exactly one accepted Phase 1 proposal, whose id then filters the
		// allocation query; zero or several ids throw IllegalArgumentException before that query
		// runs.
		final List<String> phase1Ids = Phase1Phase2SdbConsistency.acceptedPhase1ProposalIds(code, this.database);
		if(phase1Ids.size() == 0){
			final String message = "There exists no accepted Phase 1 proposal for the code: " + code;
			throw new IllegalArgumentException(message);
		} else if(phase1Ids.size() > 1){
			final String message = "There exists more than one accepted Phase 1 proposal for the code: " + code;
			throw new IllegalArgumentException(message);
		}
		final String phase1Id = phase1Ids.get(0);
		// Priority is checked to 0 to 4 here because it is formatted straight into the SQL text
		// rather than bound, as are year and semester.
		if(!(priority>=0 && priority<=4)){
			String message = "No such priority: " + priority;
			throw new IllegalArgumentException(message);
		}
		final String priorityTimeColumn = "allocated_time";

		String sql = String.format("SELECT SUM(pa.TimeAlloc) AS %s "
				+ "FROM PriorityAlloc AS pa "
				+ "JOIN MultiPartner AS mp ON (pa.MultiPartner_Id=mp.MultiPartner_Id) "
				+ "JOIN Semester AS s ON (mp.Semester_Id=s.Semester_Id) "
				+ "JOIN Moon AS m ON (pa.Moon_Id=m.Moon_Id) "
				+ "WHERE Proposal_Id=? AND pa.Priority=%d AND m.Moon=? "
				+ "      AND s.Year=%d AND s.Semester=%d", priorityTimeColumn, priority, year, semester);
		List<Object> results = select(sql, phase1Id, moon.value()).get(priorityTimeColumn);
		// SUM without GROUP BY always returns one row, so index 0 exists; its value is null when
		// no allocation rows match, which maps to 0. The value goes through toString and
		// Integer.parseInt instead of a cast.
		if(results.get(0) != null){
			return Integer.parseInt(results.get(0).toString());
		} else {
			return 0;
		}
	}

	/**
	 * Returns the time (in seconds) allocated to the proposal with the given code for the given
	 * priority, moon and semester. Returns 0 when nothing is allocated.
	 */
	public int allocatedTime(String code, int priority, za.ac.jaldelio.proposal.datamodel.xml.generated.Moon moon, long year, long semester) throws SQLException {
		final String allocatedTimeColumn = "allocated_time";
		String sql = String.format("SELECT SUM(pa.TimeAlloc) AS %s "
				+ "FROM PriorityAlloc AS pa "
				+ "JOIN MultiPartner AS mp ON (pa.MultiPartner_Id=mp.MultiPartner_Id) "
				+ "JOIN ProposalCode AS pc ON (mp.ProposalCode_Id=pc.ProposalCode_Id) "
				+ "JOIN Semester AS s ON (mp.Semester_Id=s.Semester_Id) "
				+ "JOIN Moon AS m ON (pa.Moon_Id=m.Moon_Id) "
				+ "WHERE pc.Proposal_Code=? AND pa.Priority=? AND m.Moon=? AND s.Year=? AND s.Semester=?", allocatedTimeColumn);
		// Unlike the overload above, every value including priority, year and semester is bound as
		// a parameter, the proposal is matched by code through ProposalCode, and priority is not
		// range-checked.
		List<Object> results = select(sql, code, priority, moon.value(), year, semester).get(allocatedTimeColumn);
		return results.get(0) != null ? Integer.parseInt(results.get(0).toString()) : 0;
	}

	/**
	 * Returns the visits of the blocks of the given proposal semester, with their status.
	 */
	public List<BlockVisit> blockVisits(ProposalSemester proposalSemester) throws SQLException {
		final String sql = "SELECT bc.BlockCode AS blockcode, b.Priority AS priority, m.Moon AS moon, "
				+ "b.ObsTime AS obstime, b.OverheadTime AS overhead, pool.PoolCode AS poolcode, "
				+ "bvs.BlockVisitStatus AS status "
				+ "FROM BlockVisit AS bv "
				+ "JOIN BlockVisitStatus AS bvs ON (bv.BlockVisitStatus_Id=bvs.BlockVisitStatus_Id) "
				+ "JOIN Block AS b ON (bv.Block_Id=b.Block_Id) "
				+ "JOIN BlockCode AS bc ON (b.BlockCode_Id=bc.BlockCode_Id) "
				+ "JOIN Moon AS m ON (b.Moon_Id=m.Moon_Id) "
				+ "JOIN Proposal AS p ON (b.Proposal_Id=p.Proposal_Id) "
				+ "JOIN ProposalCode AS pc ON (p.ProposalCode_Id=pc.ProposalCode_Id) "
				+ "JOIN Semester AS s ON (p.Semester_Id=s.Semester_Id) "
				+ "LEFT JOIN BlockPool AS bp ON (b.Block_Id=bp.Block_Id) "
				+ "LEFT JOIN Pool AS pool ON (bp.Pool_Id=pool.Pool_Id) "
				+ "WHERE pc.Proposal_Code=? AND s.Year=? AND s.Semester=?";
		// Rows cover every visit of the proposal's blocks in that semester, whatever its status;
		// the status is copied onto each element.
		final Map<String, List<Object>> results = select(sql, proposalSemester.proposal().getCode(),
				proposalSemester.getYear(), proposalSemester.getSemester());

		List<BlockVisit> blockVisits = new ArrayList<BlockVisit>();
		// Every list from select has one entry per row, so the size of any column gives the row
		// count. Because of the LEFT JOINs on pools, a block in no pool gets a null pool code, and
		// a block in several pools yields one element per pool for each visit.
		for (int i = 0; i < results.get("blockcode").size(); i++) {
			BlockVisit blockVisit = XmlElement.newInstance(BlockVisit.class);
			blockVisit.setBlockCode((String) results.get("blockcode").get(i));
			blockVisit.setPriority(Integer.parseInt(results.get("priority").get(i).toString()));
			blockVisit.setMoon(za.ac.jaldelio.proposal.datamodel.xml.generated.Moon.fromValue(results.get("moon").get(i).toString()));
			blockVisit.getTotalTime(true).setValue(Double.parseDouble(results.get("obstime").get(i).toString()));
			blockVisit.getOverheadTime(true).setValue(Double.parseDouble(results.get("overhead").get(i).toString()));
			blockVisit.setPoolCode((String) results.get("poolcode").get(i));
			blockVisit.setBlockVisitStatus(BlockVisitStatus.fromValue(results.get("status").get(i).toString()));
			blockVisits.add(blockVisit);
		}
		return blockVisits;
	}

	/**
	 * Sums ObsTime over accepted visits only; the join yields one row per visit, so a block with
	 * ObsTime 1200 and three accepted visits adds 3600.
	 */
	public int usedTime(String code, int priority, Moon moon, long year, long semester) throws IllegalArgumentException, SQLException {
		final String usedTimeColumn = "used_time";
		String sql = String.format("SELECT SUM(b.ObsTime) AS %s from "
				+ "Block AS b "
				+ "JOIN BlockVisit AS bv ON (b.Block_Id=bv.Block_Id) "
				+ "JOIN Proposal AS p ON (b.Proposal_Id=p.Proposal_Id) "
				+ "JOIN ProposalCode AS pc ON (p.ProposalCode_Id=pc.ProposalCode_Id) "
				+ "JOIN Moon AS m ON (b.Moon_Id=m.Moon_Id) "
				+ "JOIN Semester AS s ON (p.Semester_Id=s.Semester_Id) "
				+ "WHERE b.Priority=%d AND m.Moon=? AND pc.Proposal_Code=? AND bv.Accepted=1 "
				+ "      AND s.Year=%d AND s.Semester=%d "
				+ "GROUP BY b.Priority", usedTimeColumn, priority, year, semester);
		
		// GROUP BY b.Priority gives no row at all when nothing matches, hence the size check
		// before reading index 0. Priority, year and semester are formatted into the SQL and are
		// not range-checked here.
		List<Object> results = select(sql, moon.value(), code).get(usedTimeColumn);
		if(results.size() > 0 && results.get(0) != null){
			return Integer.parseInt(results.get(0).toString());
		} else {
			return 0;
		}
	}

	public List<BlockObservation> blockObservations(String code, long year, long semester) throws SQLException {
		// Each alias constant is used both in the SQL and as the key into the result map, so a
		// rename stays in step in both places.
		final String blockCodeColumn = "piptblockcode";
		final String blockNameColumn = "blockname";
		final String priorityColumn = "priority";
		final String moonColumn = "moon";
		final String obsTimeColumn = "obstime";
		final String overheadColumn = "overhead";
		final String poolCodeColumn = "poolcode";
		final String yearColumn = "year";
		final String semesterColumn = "semester";
		
		final String sql = String.format("SELECT bc.PiptBlockCode AS %s, b.Block_Name AS %s, b.Priority AS %s, "
				+ "m.Moon AS %s, b.ObsTime AS %s, b.OverheadTime AS %s, pool.PiptPoolCode AS %s, "
				+ "s.Year AS %s, s.Semester AS %s "
				+ "FROM BlockVisit AS bv "
				+ "JOIN Block AS b ON (bv.Block_Id=b.Block_Id) "
				+ "JOIN Moon AS m ON (b.Moon_Id=m.Moon_Id) "
				+ "JOIN Proposal AS p ON (b.Proposal_Id=p.Proposal_Id) "
				+ "JOIN ProposalCode AS pc ON (p.ProposalCode_Id=pc.ProposalCode_Id) "
				+ "JOIN Semester AS s ON (p.Semester_Id=s.Semester_Id) "
				+ "LEFT JOIN BlockCode AS bc ON (b.BlockCode_Id=bc.BlockCode_Id) "
				+ "LEFT JOIN BlockPool AS bp ON (b.Block_Id=bp.Block_Id) "
				+ "LEFT JOIN Pool AS pool ON (bp.Pool_Id=pool.Pool_Id) "
				+ "WHERE pc.Proposal_Code=? AND bv.Accepted=1 AND s.Year=? AND s.Semester=?", blockCodeColumn, blockNameColumn, priorityColumn, 
				moonColumn, obsTimeColumn, overheadColumn, poolCodeColumn, yearColumn, semesterColumn);
		// Only accepted visits are returned, one element per visit and per pool, as in
		// blockVisits.
		final Map<String, List<Object>> results = select(sql, code, year, semester);
		
		List<BlockObservation> blockObservations = new ArrayList<BlockObservation>();
		for(int i=0; i<results.get(blockCodeColumn).size(); ++i){
			final BlockObservation blockObservation = XmlElement.newInstance(BlockObservation.class);
			final String blockCode = (String) results.get(blockCodeColumn).get(i);
			final String blockName = (String) results.get(blockNameColumn).get(i);
			// BlockCode is LEFT JOINed and may be null, so the block name is used as the code
			// then.
			blockObservation.setBlockCode(blockCode != null ? blockCode : blockName);
			int priority = Integer.parseInt(results.get(priorityColumn).get(i).toString());
			blockObservation.setPriority(priority);
			String moonString = results.get(moonColumn).get(i).toString();
			// any gray variant is treated as plain gray
			if(moonString.contains("Gray"))
				moonString = "Gray";
			Moon moon = Moon.fromValue(moonString);
			blockObservation.setMoon(moon);
			double totalTime = Double.parseDouble(results.get(obsTimeColumn).get(i).toString());
			blockObservation.getTotalTime(true).setValue(totalTime);
			double overheadTime = Double.parseDouble(results.get(overheadColumn).get(i).toString());
			blockObservation.getOverheadTime(true).setValue(overheadTime);
			// Null when the block belongs to no pool.
			blockObservation.setPoolCode((String) results.get(poolCodeColumn).get(i));
			// The block observations of this model hold no year and semester: they are those queried.
			blockObservations.add(blockObservation);
		}
		return blockObservations;
	}

	/**
	 * Binds the parameters in order to placeholders 1 to n with setObject. It returns a map from
	 * each column label (the SQL alias when one is given) to a list of that column's values, one
	 * per row in result order. Keys are created from the metadata before any row is read, so a
	 * query with no rows still yields every key with an empty list.
	 */
	private Map<String, List<Object>> select(String sql, Object... parameters) throws SQLException {
		Connection connection = this.database.getConnection();
		PreparedStatement statement = connection.prepareStatement(sql);
		try {
			for(int i=0; i<parameters.length; ++i)
				statement.setObject(i + 1, parameters[i]);
			ResultSet resultSet = statement.executeQuery();
			ResultSetMetaData metaData = resultSet.getMetaData();
			Map<String, List<Object>> results = new HashMap<String, List<Object>>();
			for(int i=1; i<=metaData.getColumnCount(); ++i)
				results.put(metaData.getColumnLabel(i), new ArrayList<Object>());
			while(resultSet.next()){
				for(int i=1; i<=metaData.getColumnCount(); ++i)
					results.get(metaData.getColumnLabel(i)).add(resultSet.getObject(i));
			}
			return results;
		} finally {
			// Closing the statement also closes its result set; the connection stays open.
			statement.close();
		}
	}

}
